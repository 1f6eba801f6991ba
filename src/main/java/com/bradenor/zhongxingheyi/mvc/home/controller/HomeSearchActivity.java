/*
 * Search entry screen: it loads a list of hot keywords into a grid and opens
 * HomeSearchResultActivity with a keyword, either one tapped in the grid or one typed into the
 * text field. onCreate builds the views and adapter in setup before getHotWords sends the request,
 * because the response callback fills dataList and notifies adapter. Both paths pass the keyword
 * under the "key_word" extra, which the result screen reads when it starts.
 */
package com.bradenor.zhongxingheyi.mvc.home.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.home.adapter.HotWordAdapter;
import com.bradenor.zhongxingheyi.mvc.home.model.HotWordsModel;

import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.ZETTextUtils;

public class HomeSearchActivity extends BaseActivity implements View.OnClickListener{
    private EditText searchET;

    /**
     * Hot keywords in grid order; starts empty and is only replaced as a whole after a successful
     * response, so grid positions index straight into it.
     */
    private List<HotWordsModel.ContractRootModel.BusContModel.KeywordListModel> dataList;

    private HotWordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);

        setup();
        getHotWords();
    }

    private void setup(){
        dataList=new LinkedList<>();
        ImageView navBack= (ImageView) findViewById(R.id.hot_search_back);
        navBack.setOnClickListener(this);

        TextView searchBtn= (TextView) findViewById(R.id.hot_search_btn);
        searchBtn.setOnClickListener(this);

        searchET= (EditText) findViewById(R.id.hot_search_et);

        GridView hotGrid= (GridView) findViewById(R.id.hot_word_grid);
        adapter=new HotWordAdapter(this,dataList);
        hotGrid.setAdapter(adapter);
        hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes dataList, the list the grid's adapter is built from,
                // so position 0 is the first keyword of the last successful response.
                HotWordsModel.ContractRootModel.BusContModel.KeywordListModel model=dataList.get(position);

                Bundle bundle=new Bundle();
                bundle.putString("key_word",model.getContent());
                IntentUtils.pushToActivity(HomeSearchActivity.this,HomeSearchResultActivity.class,bundle);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.hot_search_back:
                IntentUtils.popToActivity(this);
                break;
            case R.id.hot_search_btn:
                // Blank input shows a toast and stays on this screen; only non-empty text opens
                // the result screen, with the field's text read again for the extra.
                if (ZETTextUtils.isEmptyString(searchET.getText().toString())){
                    HUDManager.getHudManager().showToast(this,"请输入关键字");
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putString("key_word",searchET.getText().toString());
                    IntentUtils.pushToActivity(this,HomeSearchResultActivity.class,bundle);
                }
                break;
        }
    }

    private void getHotWords(){
        Api.getSearchHotWords(this, null, new DialogResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("搜素关键字---------》",responseString);
                HotWordsModel hotWordsModel= JSONUtils.jsonToBean(responseString,HotWordsModel.class);

                // Only a response code equal to HttpUrl.HttpSuccess replaces the list; any other
                // code leaves the grid as it was, which on first load is empty.
                if (hotWordsModel.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    // Clearing before addAll makes a repeated load replace the keywords instead of
                    // appending duplicates.
                    dataList.clear();
                    dataList.addAll(hotWordsModel.getContractRoot().getBusCont().getKeywordList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
}
