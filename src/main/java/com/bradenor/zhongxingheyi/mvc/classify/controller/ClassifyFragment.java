/*
 * Shows the top-level product categories in a grid and opens a second-level screen for the tapped
 * category. onCreateView inflates the layout, calls setup to create the shared list and adapter
 * and wire the grid, then requests categories with the upper id "0". setup must run first because
 * the request callbacks use mExceptionView, dataList and adapter. On a success response code the
 * list contents are replaced in place and the adapter is notified. On a network failure or any
 * other response code, the exception view shows a message and a reload button that repeats the
 * same request.
 */
package com.bradenor.zhongxingheyi.mvc.classify.controller;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseFragment;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.classify.adapter.ClassifyFirstAdapter;
import com.bradenor.zhongxingheyi.mvc.classify.model.ClassifyFirstModel;

import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.ClassifyFirstRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.IntentUtils;
import tool.JSONUtils;

public class ClassifyFragment extends BaseFragment {

    private ClassifyFirstAdapter adapter;

    private List<ClassifyFirstModel.ContractRootModel.BusContModel.DatasModel> dataList;

    private ZETExceptionView mExceptionView;

    /**
     * Attaches an empty argument bundle; nothing from the parameters is put into it.
     */
    public static ClassifyFragment newInstance(String param1, String param2) {
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ClassifyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_classify, container, false);
        setup(rootView);
        getClassify("0");
        return rootView;
    }

    private void setup(View rootView) {
        // The same list instance is given to the adapter, and onSuccess only mutates it in place;
        // assigning a new list here later would leave the adapter showing the old one.
        dataList = new LinkedList<>();
        adapter = new ClassifyFirstAdapter(getActivity(),dataList);
        ActionBar mActionBar = (ActionBar) rootView.findViewById(R.id.classify_first_actionbar);
        mActionBar.setTitle("分类");
        mExceptionView = (ZETExceptionView) rootView.findViewById(R.id.classify_first_exceptionView);
        GridView mGridView = (GridView) rootView.findViewById(R.id.classify_first_grid);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the same list the adapter shows, so it maps directly
                // to the category record.
                ClassifyFirstModel.ContractRootModel.BusContModel.DatasModel model = dataList.get(position);
                Bundle bundle = new Bundle();
                // The category id and name are passed under the keys "classify_categoryId" and
                // "classify_name" to the second-level screen.
                bundle.putString("classify_categoryId",model.getCategoryId());
                bundle.putString("classify_name",model.getName());
                IntentUtils.pushToActivity(getActivity(),ClassifySecondActivity.class,bundle);
            }
        });
    }

    public void onButtonPressed(Uri uri) {

    }

    /**
     * upId is final so the retry listeners below can capture it and repeat the exact same request.
     */
    private void getClassify(final String upId){
        ClassifyFirstRequestModel requestModel = new ClassifyFirstRequestModel();
        requestModel.setUpId(upId);
        Api.getFirstClassifyData(getActivity(), requestModel, new DialogResponseHandler(getActivity()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mExceptionView.setVisibility(View.VISIBLE);
                mExceptionView.setExceptionIcon(R.mipmap.nonet);
                mExceptionView.setExceptionInfo("网络异常");
                mExceptionView.setVisibility(View.VISIBLE);
                mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                mExceptionView.setExceptionButtonTitle("重新加载");
                mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getClassify(upId);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ClassifyFirstModel model = JSONUtils.jsonToBean(responseString,ClassifyFirstModel.class);
                // Only a response code equal to HttpUrl.HttpSuccess counts as success; any other
                // code is treated as an error even though the HTTP call itself succeeded.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    mExceptionView.setVisibility(View.GONE);
                    // Clearing before addAll keeps a reload from appending a second copy of the
                    // categories.
                    dataList.clear();
                    dataList.addAll(model.getContractRoot().getBusCont().getDatas());
                    adapter.notifyDataSetChanged();
                }else {
                    mExceptionView.setVisibility(View.VISIBLE);
                    mExceptionView.setExceptionIcon(R.mipmap.nonet);
                    // Unlike the failure branch, the message shown here is the server's own
                    // response description.
                    mExceptionView.setExceptionInfo(model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                    mExceptionView.setVisibility(View.VISIBLE);
                    mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                    mExceptionView.setExceptionButtonTitle("重新加载");
                    mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getClassify(upId);
                        }
                    });
                }
            }
        });
    }
}
