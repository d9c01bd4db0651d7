/*
 * Full-screen dialog in which typing leads to loadSuggest, whose result leaves through the event
 * bus, while search starts the result page. suggestList is the single list behind both the adapter
 * and the item-click lookup, so it is only cleared and refilled, never replaced.
 */
package com.prinotix.riso.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.bl.riso.base.BaseActivity;
import com.bl.riso.network.okhttp.entity.ResponseEntity;
import com.google.gson.JsonObject;
import com.ixrarex.riso.business.search.entity.SearchSuggest;
import com.ixrarex.riso.business.search.ui.SearchResultActivity;
import com.prinotix.riso.common.R;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.event.SearchEvent;
import com.prinotix.riso.common.utils.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索弹窗：输入时查询联想词（结果以SearchEvent发出，由页面交回setSuggestList），
 * 选中联想词或按搜索键打开搜索结果页
 */
public class SearchDialog extends Dialog {
    private final Activity activity;
    private final List<String> suggestList = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public SearchDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.common_search_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final EditText input = findViewById(R.id.search_dialog_input);
        ListView listView = findViewById(R.id.search_dialog_list);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, suggestList);
        listView.setAdapter(adapter);
        // Position indexes suggestList directly, and it matches the rows only after
        // notifySuggestListChanged has followed the last setSuggestList.
        listView.setOnItemClickListener((parent, view, position, id) -> search(suggestList.get(position)));
        input.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so their default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(input.getText().toString().trim());
            return true;
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text sends no request and leaves the old suggestions in
                // place; any other change sends one request per edit, carrying the trimmed text.
                if (s.toString().trim().length() > 0) {
                    loadSuggest(s.toString().trim());
                }
            }
        });
    }

    private void loadSuggest(String searchKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("searchKey", searchKey);
        map.put("channelCode", "BL0201");
        // Only success is acted on: the parsed result is wrapped in a SearchEvent and posted, and
        // handleEntity does nothing here.
        NetHelper.postMap("/product/searchSuggest.json", map, new NetCallBack<SearchSuggest>() {
            @Override
            public void onSuccess(SearchSuggest result) {
                BaseActivity.eventBus.post(new SearchEvent(result));
            }

            @Override
            public void handleEntity(ResponseEntity entity) {
            }
        });
    }

    private void search(String searchKey) {
        // An empty key, such as a blank field submitted with the search action, is ignored and the
        // dialog stays open.
        if (searchKey.length() == 0) {
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("from", "search");
        json.addProperty("searchKey", searchKey);
        // The result page gets the key as a JSON string extra; for example, key "tea" gives
        // {"from":"search","searchKey":"tea"} under "jsonBody". The dialog is dismissed after the
        // launch.
        activity.startActivity(new Intent(activity, SearchResultActivity.class).putExtra("jsonBody", json.toString()));
        dismiss();
    }

    public void showDialog() {
        show();
    }

    public void setSuggestList(List<String> list) {
        // Null just clears the list; the ListView redraws only after notifySuggestListChanged.
        suggestList.clear();
        if (list != null) {
            suggestList.addAll(list);
        }
    }

    public void notifySuggestListChanged() {
        adapter.notifyDataSetChanged();
    }
}
