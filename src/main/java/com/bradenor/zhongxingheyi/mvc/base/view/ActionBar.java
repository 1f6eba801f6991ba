/*
 * Custom title bar view that inflates R.layout.actionbar into itself and exposes setters for its
 * background, left and right icon buttons, center title and right-side text. The one- and
 * two-argument constructors chain to the three-argument one, so every construction path inflates
 * the layout and looks up the child views before any setter can run. Hiding uses INVISIBLE rather
 * than GONE, so the hidden buttons keep their layout space.
 */
package com.bradenor.zhongxingheyi.mvc.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;

/**
 *	标题栏组件
 *
 */
public class ActionBar extends RelativeLayout{

	private RelativeLayout mActionBarLayout;
	private ImageButton leftView;
	private ImageButton rightView;
	private TextView titleView;
	private TextView rightTV;

	public ActionBar(Context context) {
		this(context,null);
	}

	public ActionBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ActionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// Inflating with this as the root attaches the layout's views as children of this
		// RelativeLayout, which lets the findViewById calls below find them.
		layoutInflater.inflate(R.layout.actionbar, this);

		mActionBarLayout = (RelativeLayout)findViewById(R.id.actionbar_layout);
		leftView = (ImageButton) findViewById(R.id.leftView);
		rightView = (ImageButton) findViewById(R.id.rightView);
		titleView = (TextView) findViewById(R.id.titleView);
		rightTV = (TextView)findViewById(R.id.rightView_tv);

	}

	public void setActionBarBackground(int resId){
		mActionBarLayout.setBackgroundResource(resId);
	}

	public void setLeftViewUnabled(){
		leftView.setEnabled(false);
	}

	public void setLeftViewAbled(){
		leftView.setEnabled(true);
	}

	public void setLeftIconResource(int resId){
		leftView.setBackgroundResource(resId);
	}

	public void setRightIconResource(int resId){

		rightView.setBackgroundResource(resId);
	}

	public void setRightIconText(String text){

	}

	public void setTitle(String title){
		titleView.setText(title);
	}

	public String getTitle(){
		return titleView.getText().toString();
	}

	public void setTitleTextSize(float size){
		titleView.setTextSize(size);
	}

	public void setLeftVisble(boolean visble){

		leftView.setVisibility(visble?VISIBLE:INVISIBLE);
	}

	public void setRightVisble(boolean visble){

		rightView.setVisibility(visble?VISIBLE:INVISIBLE);
	}

	public void setLeftClickListener(OnClickListener listener){

		leftView.setOnClickListener(listener);
	}

	/**
	 * One listener serves both the right icon and the right text, so a caller must check the
	 * clicked view to tell them apart.
	 */
	public void setRightClickListener(OnClickListener listener){

		rightTV.setOnClickListener(listener);
		rightView.setOnClickListener(listener);
	}

	public void setRightTitle(String title){

		rightTV.setText(title);

	}

}
