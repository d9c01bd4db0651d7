package com.quasato.groupadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows kept in numbered groups: group 0 shows first, then group 1, and so on; a group that was
 * never filled, or was cleared, shows nothing. A row's view type is its entity's type.
 */
abstract class GroupAdapter : RecyclerView.Adapter<GroupHolder<*>>() {

    val groups: MutableList<MutableList<GroupEntity>> = ArrayList()

    /** All rows of all groups. */
    val dataCount: Int
        get() = groups.sumOf { it.size }

    /** Builds the holder of a view type; an adapter overrides this or onCreateViewHolder. */
    open fun createHolder(parent: ViewGroup, viewType: Int): GroupHolder<*> =
        throw IllegalStateException("no holder for view type $viewType")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder<*> =
        createHolder(parent, viewType)

    override fun getItemCount() = dataCount

    override fun getItemViewType(position: Int) = entityAt(position).type

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: GroupHolder<*>, position: Int) {
        (holder as GroupHolder<Any?>).bindVH(entityAt(position).data)
    }

    fun entityAt(position: Int): GroupEntity {
        var index = position
        for (group in groups) {
            if (index < group.size) return group[index]
            index -= group.size
        }
        throw IndexOutOfBoundsException("position $position, rows $dataCount")
    }

    private fun group(groupId: Int): MutableList<GroupEntity> {
        while (groups.size <= groupId) groups.add(ArrayList())
        return groups[groupId]
    }

    fun getGroupItemCount(groupId: Int) = groups.getOrNull(groupId)?.size ?: 0

    /** The adapter position of the first row of groupId (the rows of the groups before it). */
    fun getGroupStartPosition(groupId: Int) = groups.take(groupId).sumOf { it.size }

    /** Appends entity to the rows of groupId. */
    fun addEntity(groupId: Int, entity: GroupEntity) {
        group(groupId).add(entity)
        notifyDataSetChanged()
    }

    fun addGroup(groupId: Int, entity: GroupEntity) = addEntity(groupId, entity)

    fun addEntities(groupId: Int, entities: List<GroupEntity>) {
        group(groupId).addAll(entities)
        notifyDataSetChanged()
    }

    /** Replaces the rows of groupId with entity alone. */
    fun updateGroup(groupId: Int, entity: GroupEntity) {
        group(groupId).apply {
            clear()
            add(entity)
        }
        notifyDataSetChanged()
    }

    fun clearGroup(groupId: Int) {
        groups.getOrNull(groupId)?.clear()
        notifyDataSetChanged()
    }

    fun removeGroup(groupId: Int) = clearGroup(groupId)

    fun clearGroups() {
        groups.clear()
        notifyDataSetChanged()
    }

    /** Each entity becomes a group of its own, in list order. */
    fun setGroups(entities: List<GroupEntity>) {
        groups.clear()
        entities.forEach { groups.add(mutableListOf(it)) }
        notifyDataSetChanged()
    }

    /** All entities become the rows of group 0. */
    fun setData(entities: List<GroupEntity>) {
        groups.clear()
        groups.add(entities.toMutableList())
        notifyDataSetChanged()
    }
}
