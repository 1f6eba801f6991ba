/*
 * Builds a full-width popup that shows a product-type name above a grid of type choices fed by a
 * caller-supplied adapter. The constructor inflates the layout, keeps the title, grid and arrow
 * views in fields, and wires the ways to close it; callers then fill it through the setters before
 * showing it.
 */
package com.bradenor.zhongxingheyi.mvc.home.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.classify.adapter.ProductTypeMenuAdapter;

/**
 * 类功能说明：产品类别菜单弹出框对话框
 */
public class ProductTypePopupWindow extends PopupWindow {
    private View rootView;
    private Context context;
    private TextView typeNameTV;
    private GridView menuGrid;
    private ImageView arrowUp;

    public ProductTypePopupWindow(Context context) {
        super(context);
        this.context = context;
        // init views
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the view only becomes the popup's content through
        // setContentView below, not part of an existing hierarchy.
        rootView = inflater.inflate(R.layout.product_type_menu_popup, null);

        typeNameTV = (TextView) rootView.findViewById(R.id.menu_type_name);
        arrowUp = (ImageView) rootView.findViewById(R.id.menu_arrow_up);
        // The up-arrow image is one of two ways to close the menu; the other is a touch above the
        // menu, handled by the root view's touch listener.
        arrowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        menuGrid = (GridView) rootView.findViewById(R.id.product_type_grid);

        setContentView(rootView);

        // 设置弹出窗体的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes focus from the window beneath while it is shown, which
        // together with the background drawable lets outside touches and the back key close it.
        setFocusable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.ProductTypeMenuAnim);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);

        // 点击菜单区域以上的地方时触发dismiss事件
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch's y on the root view is compared with the menu layout's top offset, so
                // lifting a finger above the menu, over the translucent backdrop, dismisses the
                // popup. Returning true consumes every touch on the root view, including presses
                // and moves that do nothing.
                int height = rootView.findViewById(R.id.product_type_menu_layout)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    public void setMenyTypeName(String name) {
        typeNameTV.setText(name);
    }

    public void setMenuAdapter(ProductTypeMenuAdapter adapter) {
        menuGrid.setAdapter(adapter);
    }

    public void setMenuItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        dismiss();
        menuGrid.setOnItemClickListener(itemClickListener);
    }
}
