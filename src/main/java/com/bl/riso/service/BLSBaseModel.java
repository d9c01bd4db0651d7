/*
 * Forms a tree of named models and serializes a model's own simple fields to JSON by reflection.
 * addChild links a child under this node and sets the child's weak parent reference, but only
 * after checking that no name in the child's subtree already appears anywhere under this node's
 * root. toJsonObject walks the fields declared on the concrete class, skips those marked Exclude,
 * and writes String and primitive values; toString renders the result with Gson.
 */
package com.bl.riso.service;

import com.bl.riso.utils.annotation.Exclude;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <b>BLSBaseModel</b>
 *
 * <pre class="prettyprint">
 * 【属性】虚拟节点，具有独立的根，单向向下分叉
 * </pre>
 */
public class BLSBaseModel {

    /**
     * 模型名字，相同root下的模型，不允许重名
     */
    protected String name;

    /**
     * Weak, so a child does not keep its parent alive; once the parent is collected, getParent
     * returns null and the child acts as its own root.
     */
    @Exclude
    protected WeakReference<BLSBaseModel> parent;
    @Exclude
    protected List<BLSBaseModel> children;

    /**
     * Matches on the type text: String fields print as class java.lang.String and primitives as
     * their keyword, and any other type, boxed numbers included, is skipped silently.
     * setAccessible comes first so non-public fields can be read.
     */
    private void serializeField(JsonObject jsonO, String simpleName, Field field) throws IllegalAccessException {

        field.setAccessible(true);

        if (simpleName.equals("class java.lang.String")) {

            jsonO.addProperty(field.getName(), (String) field.get(this));

        } else if (simpleName.equals("boolean")) {

            jsonO.addProperty(field.getName(), field.getBoolean(this));

        } else if (simpleName.equals("int")) {

            jsonO.addProperty(field.getName(), field.getInt(this));

        } else if (simpleName.equals("short")) {

            jsonO.addProperty(field.getName(), field.getShort(this));

        } else if (simpleName.equals("long")) {

            jsonO.addProperty(field.getName(), field.getLong(this));

        } else if (simpleName.equals("float")) {

            jsonO.addProperty(field.getName(), field.getFloat(this));

        } else if (simpleName.equals("double")) {

            jsonO.addProperty(field.getName(), field.getDouble(this));

        } else if (simpleName.equals("char")) {

            jsonO.addProperty(field.getName(), field.getChar(this));

        } else if (simpleName.equals("byte")) {

            jsonO.addProperty(field.getName(), field.getByte(this));
        }

    }

    public BLSBaseModel(String name) {
        this.name = name;
    }

    /**
     * Returns this node's name plus every name in its subtree, recursing through children;
     * duplicate names collapse in the set.
     */
    protected Set<String> collectNames() {

        Set<String> names = new HashSet<>();

        names.add(name);

        if (hasChildren()) {

            for (BLSBaseModel model : getChildren()) {

                names.addAll(model.collectNames());
            }
        }

        return names;
    }

    /**
     * description:重命名
     *
     * @param name
     */
    public void setName(String name) {

        this.name = name;
    }

    /**
     * description:添加子节点
     *
     * @param child
     * @return
     */
    public boolean addChild(BLSBaseModel child) {

        // The list is created before the argument checks, so even a rejected add leaves an empty
        // list behind; hasChildren still reports false for it.
        if (children == null) {

            children = new ArrayList<>();
        }

        if (child == null || child.getName() == null) {
            return false;
        }

        // Check name valid
        Set<String> exist_names = getRoot().collectNames();
        // Rejects the child when any name in its subtree is already used in this tree. For
        // example, adding a child named b under a root whose tree holds a and b returns false, and
        // a child already in the tree fails the same way.
        Set<String> added_names = child.collectNames();

        for (String name : added_names) {

            if (exist_names.contains(name)) {
                return false;
            }
        }

        // The parent link is set only after the name check passes, so a rejected child keeps its
        // old parent.
        children.add(child);

        child.setParent(this);

        return true;
    }

    public List<BLSBaseModel> getChildren() {

        return children;
    }

    /**
     * description:设置 parent
     *
     * @param parent
     */
    public void setParent(BLSBaseModel parent) {

        // Does not add this node to the parent's children; only addChild does both.
        this.parent = new WeakReference<>(parent);
    }

    /**
     * description:转Json对象 (不支持下级节点和非基本类型)
     */
    public JsonObject toJsonObject() {

        JsonObject jsonO = new JsonObject();

        // getDeclaredFields returns only the fields declared on the runtime class, so name and any
        // other inherited fields are left out of the JSON.
        for (Field field : this.getClass().getDeclaredFields()) {

            if (!field.isAnnotationPresent(Exclude.class)) {

                // For a String field this text is class java.lang.String, and for a primitive it
                // is the keyword; serializeField matches on these.
                String simpleName = field.getGenericType().toString();

                try {

                    serializeField(jsonO, simpleName, field);

                } catch (IllegalAccessException e) {
                    // A field that cannot be read is logged and left out, and the remaining fields
                    // are still serialized.
                    e.printStackTrace();
                }

            }
        }
        return jsonO;
    }


    /**
     * get the name of the model
     */
    public String getName() {

        return name;
    }

    /**
     * get the model 's parent node
     */
    public BLSBaseModel getParent() {
        if (parent != null) {
            return parent.get();
        } else {
            return null;
        }
    }

    /**
     * get current model 's root of the model tree
     */
    protected BLSBaseModel getRoot() {

        BLSBaseModel current = BLSBaseModel.this;
        // Follows parent links upward; a collected parent ends the walk early.
        while (current.getParent() != null) {
            current = current.getParent();
        }

        return current;
    }

    /**
     * Judge it have children model or not.
     */
    public boolean hasChildren() {

        return children != null && (!children.isEmpty());
    }


    @Override
    public String toString() {

        // Builds a new Gson on each call; the output holds only the flat fields from toJsonObject.
        return new Gson().toJson(toJsonObject());
    }


}
