/*
 * Dialog that asks for a category name and then either creates a new category or renames an
 * existing one through ShopApi. newInstance packs fee_type, edit_mode and the category into the
 * arguments, and onCreate reads them back. initView sets the title and hint texts for the mode and
 * wires the buttons. Confirm refuses empty input; otherwise it shows progress and sends the
 * request. On success it posts an RxBus event carrying fee_type and the category, then dismisses.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.dialog.BaseFragmentDialog;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.CategoryCreateBean;
import com.bravivio.tt.retrofit.model.shop.CategoryItemBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class CreateCategoryDialog extends BaseFragmentDialog {
    private int fee_type;
    private boolean edit_mode;
    private CategoryItemBean categoryItem;
    /**
     * Create-mode shortcut: no edit mode and no category.
     */
    public static CreateCategoryDialog newInstance(int fee_type) {
        return newInstance(fee_type,false,null);
    }
    public static CreateCategoryDialog newInstance(int fee_type,boolean edit_mode,CategoryItemBean categoryItem) {
        CreateCategoryDialog fragment = new CreateCategoryDialog();
        Bundle args = new Bundle();
        args.putInt("fee_type",fee_type);
        args.putBoolean("edit_mode",edit_mode);
        // Stored as Serializable so the category is kept with the fragment arguments. It is null
        // in create mode.
        args.putSerializable("category_bean", categoryItem);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // fee_type reads as 0 when missing, and edit_mode defaults to false.
            fee_type = getArguments().getInt("fee_type");
            edit_mode=getArguments().getBoolean("edit_mode",false);
            categoryItem=(CategoryItemBean)getArguments().getSerializable("category_bean");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_account_create_category, null);
        TextView tv_title=(TextView)view.findViewById(bravivio.imsdk.R.id.tv_title);
        TextView tv_sub_title=(TextView)view.findViewById(bravivio.imsdk.R.id.tv_sub_title);
        TextView tv_cancle=(TextView)view.findViewById(R.id.tv_cancle);
        TextView tv_ok=(TextView)view.findViewById(R.id.tv_ok);
        EditText ed_input=(EditText)view.findViewById(R.id.ed_input);
        // Edit mode needs a non-null categoryItem, because its current name pre-fills the field.
        if(edit_mode){
            tv_title.setText("修改类目名称");
            tv_sub_title.setText("请输入修改后的名称");
            ed_input.setText(categoryItem.getName());
        }else{
            tv_title.setText("创建类目");
            tv_sub_title.setText("请输入需要创建的类目名称");
        }
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input=ed_input.getText().toString();
                // Only zero-length text is refused. A name made of spaces passes and is sent
                // unchanged.
                if(TextUtils.isEmpty(input)){
                    ToastUtils.showToast("输入内容不能为空");
                    return;
                }
                // The mode chosen at creation decides which request is sent.
                if(edit_mode){
                    editCategory(input);
                }else{
                    createCategory(input);
                }
            }
        });
        return view;
    }

    private void editCategory(String input) {
        MyProgressUtil.showProgress(getContext());
        // Renames the local bean before the request, so the event posted on success carries the
        // new name. The request body is the category id, the new name and fee_type.
        categoryItem.setName(input);
        Map<String, Object> map = new HashMap<>();
        map.put("category_id",categoryItem.getId());
        map.put("name",input);
        map.put("fee_type",fee_type);
        ShopApi.edit_categories(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("修改成功");
                // Subscribers to this tag receive the fee type and the renamed bean.
                RxBus.get().post("CATEGROY_MODIFY_SUCCESS", new RxBusBean.ShopCategoryEvent(fee_type,categoryItem));
                dismiss();
            }
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private void createCategory(String input) {
        MyProgressUtil.showProgress(getContext());
        // Only the name and fee_type are sent. The new category, with its server-side fields,
        // comes back in the reply's result.
        Map<String, Object> map = new HashMap<>();
        map.put("name",input);
        map.put("fee_type",fee_type);
        ShopApi.add_new_category(map, new DefaultObserver<CategoryCreateBean>() {
            @Override
            public void onSuccess(CategoryCreateBean itemBean) {
                // Success needs both a reply and its result. Otherwise an error toast is shown, no
                // event is posted and the dialog stays open.
                if(itemBean!=null&&itemBean.getResult()!=null){
                    ToastUtils.showToast("创建成功");
                    RxBus.get().post("CATEGROY_CREATE_SUCCESS", new RxBusBean.ShopCategoryEvent(fee_type,itemBean.getResult()));
                    dismiss();
                }else{
                    ToastUtils.showToast("数据异常，请稍后再试");
                }

            }
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

}
