/*
 * Hosts the app's four-tab main screen and keeps a shopping-cart count badge up to date. onCreate
 * builds the tabs and registers a broadcast receiver through initView, then requests the cart
 * count. The receiver requests the count again whenever a Constants.BROADCAST_CART_COUNT broadcast
 * arrives, or hides the badge when the user is not logged in. The badge is attached to a separate
 * cart-count view, so initView must run before any count response touches badgeView. Back presses
 * go through a two-press exit, guarded by a static flag that a delayed handler message clears
 * after two seconds.
 */
package com.bradenor.zhongxingheyi.mvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.classify.controller.ClassifyFragment;
import com.bradenor.zhongxingheyi.mvc.home.controller.HomeFragment;
import com.bradenor.zhongxingheyi.mvc.mine.controller.MineFragment;
import com.bradenor.zhongxingheyi.mvc.shopCart.controller.ShopCartFragment;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.CartCountModel;
import com.readystatesoftware.viewbadger.BadgeView;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import network.httpmanager.Api;
import network.httpmanager.model.CartCountRequestModel;
import network.httpmanager.responsehandler.NorResponseHandler;

import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;
import tool.ZETUserManager;

public class MainActivity extends BaseActivity {

	private FragmentTabHost mTabHost;

	private LayoutInflater mLayoutInflater;

	/**
	 * The three arrays are parallel and indexed by tab position: entry i of each gives the
	 * fragment, the title (also used as the tab tag) and the icon for tab i, so they must keep the
	 * same length and order.
	 */
	private Class contentClasses[]={HomeFragment.class,ClassifyFragment.class,
			ShopCartFragment.class,MineFragment.class};

	private String titleArray[]={"首页","分类","购物车","个人中心"};

	private int tabDrawables[]={R.drawable.tab_home_btn
			,R.drawable.tab_classify_btn,R.drawable.tab_shopcart_btn,R.drawable.tab_mine_btn};

	private TextView cartCountBtn;

	private BadgeView badgeView;

	private CartCountReceiver mReceiver;

	/**
	 * Static, so it is shared by every MainActivity instance; it is true only during the
	 * two-second window after a first back press.
	 */
	private static boolean isExit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		initView();

		getCartCount();
	}

	@Override
	protected void onDestroy() {

		// mReceiver is assigned in initView, and the null check skips unregistering when
		// registration never happened.
		if(mReceiver != null){
			unregisterReceiver(mReceiver);
		}
		super.onDestroy();
	}

	public void initView(){

		mReceiver = new CartCountReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Constants.BROADCAST_CART_COUNT);
		registerReceiver(mReceiver,filter);

		mLayoutInflater = LayoutInflater.from(this);
		mTabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
		// setup must come before any addTab; each tab's fragment is placed into the
		// R.id.tab_content container.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.tab_content);
		mTabHost.getTabWidget().setDividerDrawable(null);

		for(int i=0;i<titleArray.length;i++){
			TabHost.TabSpec spec=mTabHost.newTabSpec(titleArray[i])
					.setIndicator(getTabItemView(i));

			mTabHost.addTab(spec,contentClasses[i],null);

			// The tab widget child at index i exists only after addTab for that tab, which is why
			// the background is set inside the loop.
			mTabHost.getTabWidget().getChildAt(i)
					.setBackgroundResource(R.drawable.main_tab_item_bg);
		}

		// An incoming select_tab extra picks the starting tab; getInt returns 0 when the key is
		// absent, so a bundle without it opens the first tab.
		Bundle bundle = getIntent().getExtras();
		if(null != bundle){
			int index = bundle.getInt("select_tab");
			mTabHost.setCurrentTab(index);
		}

		// The badge is created once here on the cart-count view; after that, getCartCount and the
		// receiver only change its text or show and hide it.
		cartCountBtn = (Button)findViewById(R.id.main_cart_count_tv);
		shopCartCountNotify(cartCountBtn);
	}

	private View getTabItemView(int index){
		View view=mLayoutInflater.inflate(R.layout.tab_item_view, null);

		ImageView icon = (ImageView) view.findViewById(R.id.tab_item_icon);
		icon.setBackgroundResource(tabDrawables[index]);

		TextView title= (TextView) view.findViewById(R.id.tab_item_title);
		title.setText(titleArray[index]);

		return view;
	}

	private void shopCartCountNotify(View view){

		badgeView = new BadgeView(this, view);
		badgeView.setBadgeBackgroundColor(Color.RED);
		badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
		badgeView.setTextColor(getResources().getColor(R.color.white));
		badgeView.setTextSize(16);
		badgeView.setBadgeMargin(5);
		badgeView.setTypeface(Typeface.DEFAULT);
	}

	/**
	 * The back key goes to exit() and never reaches super.onKeyDown, so the default back handling
	 * does not run; every other key keeps the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean isEnd = true;

		if(keyCode == KeyEvent.KEYCODE_BACK){
			exit();
			isEnd = false;
		}else{
			isEnd = super.onKeyDown(keyCode,event);
		}

		return isEnd;

	}

	/**
	 * The first press sets isExit, shows a toast and schedules message 0 for two seconds later to
	 * clear the flag; a second press before that message arrives finishes the activity and ends
	 * the process. Example: presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only
	 * show the toast twice.
	 */
	private void exit(){
		if(!isExit){
			isExit = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			mHandler.sendEmptyMessageDelayed(0, 2*1000);
		}else{
			finish();
			System.exit(0);
		}
	}

	/**
	 * Any message clears the flag; the only message sent here is the delayed one from exit().
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isExit = false;
		}
	};


	/**
	 * Sends the stored member id (an empty string when none is saved) to the cart-count API. On
	 * success, a response code equal to HttpUrl.HttpSuccess updates the badge, any other code
	 * leaves it unchanged, and failures are ignored.
	 */
	private void getCartCount(){

		CartCountRequestModel requestModel = new CartCountRequestModel();
		requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
		Api.shopCartProductCount(this, requestModel, new NorResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {

				L.i("购物车数量--------》",responseString);

				CartCountModel model = JSONUtils.jsonToBean(responseString,CartCountModel.class);

				if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){

					// The item count is formatted with Constants.intDF and then parsed back to an
					// int. A positive result puts the formatted string on the badge and shows it;
					// zero or less hides the badge.
					String cartCount = Constants.intDF.format(model.getContractRoot().getBusCont().getItemCount());
					if(Integer.parseInt(cartCount) > 0){
						badgeView.setText(cartCount);
						badgeView.show(true);
					}else{
						badgeView.hide(true);
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
								  Throwable throwable) {

			}
		});
	}

	public class CartCountReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {

			// Only the cart-count action is handled: a logged-in user triggers a fresh request,
			// and otherwise the badge is hidden.
			if(intent.getAction().equals(Constants.BROADCAST_CART_COUNT)){

				if(ZETUserManager.getZETUserManager().isLogin(MainActivity.this)){
					getCartCount();
				}else{
					badgeView.hide(true);
				}
			}
		}
	}

}
