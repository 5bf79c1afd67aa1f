/*
 * Shows a company's profile in SettingItemView rows and sends edits back to the server. On create,
 * the info is loaded from the server and written into the rows. Edits come back through
 * onActivityResult (industry, short name, website, picked photo) and through the wheel picker
 * (staff size, financing stage). Each edit changes a row and, when present, the editable bean
 * companyInfoBeanContent; several edits then save at once. A photo goes through a storage
 * permission grant, ChoicePhotoActivity, an upload, then a save that sends the returned uuid.
 * Every network call shows the progress dialog and hides it in both callbacks.
 */
package com.bravivio.im.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.NetworkUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.SettingItemView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.im.activity.ChoicePhotoActivity;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.CompanyFinanceAndStuffsBean;
import com.bravivio.im.activity.company.mode.bean.CompanyInfoBean;
import com.bravivio.im.activity.company.mode.bean.UploadOrgFileBean;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.CompanyInfoDetailBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class CompanyDataActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * onPermissionsGranted opens the photo chooser only for this request code.
     */
    private static final int PERMISSION_FOR_STOREAGE = 1000;
    @BindView(R.id.iv_logo_icon)
    ImageView ivLogoIcon;
    @BindView(R.id.item_logo)
    SettingItemView itemLogo;
    @BindView(R.id.item_full_name)
    SettingItemView itemFullName;
    @BindView(R.id.item_short_name)
    SettingItemView itemShortName;
    @BindView(R.id.item_trade)
    SettingItemView itemTrade;
    @BindView(R.id.item_financing_size)
    SettingItemView itemFinancingSize;
    @BindView(R.id.item_personnel_size)
    SettingItemView itemPersonnelSize;
    @BindView(R.id.item_web_url)
    SettingItemView itemWebUrl;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.item_head_icon)
    SettingItemView itemHeadIcon;

    /**
     * Editable copy of the company info that every save reads from. Edit paths update it only when
     * it is non-null. With it null, edits still change the rows, but saveCompanyData stops at its
     * null check with a toast.
     */
    private   CompanyInfoBean.ContentBean companyInfoBeanContent;
    private   CompanyInfoBean.ContentBean companyInfoBeanContentOrigin;
    /**
     * Read when an upload succeeds: 0 sends the result to the logo fields and ivLogoIcon, and any
     * other value sends it to the head-picture fields.
     */
    private int choosePicType = 0; //0 logo，1 头像
    /**
     * The entity lists map a name chosen in the picker back to its value in showPickerView; the
     * String lists hold the names shown on the wheel.
     */
    private ArrayList<CompanyFinanceAndStuffsBean.ContentEntity> mListPersonnels = new ArrayList<>();
    private ArrayList<String> mListPersonnelsString = new ArrayList<>();
    private ArrayList<CompanyFinanceAndStuffsBean.ContentEntity> mListFinancing = new ArrayList<>();
    private ArrayList<String> mListFinancingString = new ArrayList<>();

   /**
    * Disk and memory caching are both off, so each load fetches from its source. The default icon
    * shows while loading and on error.
    */
   private   RequestOptions glideDefaultOptions =new RequestOptions()
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .placeholder(R.drawable.job_default_icon)
            .error(R.drawable.job_default_icon);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("企业资料");
        getCompanyData();//获取公司信息
    }
     private   void getCompanyData(){
         // Both callbacks hide the dialog, so it clears on success or failure.
         MyProgressUtil.showProgress(mContext);
         HttpCompanyApi.requestCompanyInfo(this, new DefaultObserver<CompanyInfoDetailBean>(){
             @Override
             public void onFail(int code, String msg) {
                 // A failure shows no message; the rows keep their layout defaults.
                 MyProgressUtil.hideProgress();

             }

             @Override
             public void onSuccess(CompanyInfoDetailBean data) {
                 MyProgressUtil.hideProgress();
                 // Null content leaves every row unchanged.
                 if (data.getContent()!=null){
                     // A null logo gets the default drawable directly; otherwise GlideUtil gets
                     // the same drawable as its fallback.
                     if( data.getContent().getCompanyLogo() == null){
                         ivLogoIcon.setImageResource(R.drawable.ic_default_company_logo);
                     }else{
                         GlideUtil.showImage( data.getContent().getCompanyLogo(),ivLogoIcon,  ResourceUtils.getDrawable(R.drawable.ic_default_company_logo));

                     }
                     itemFullName.setRightText(data.getContent().getCompanyName());
                     itemShortName.setRightText(data.getContent().getCompanyAbbreviation());
                     // The trade row is set only when a trade type is present.
                     if(data.getContent().getTradeType() != null){
                         itemTrade.setRightText( data.getContent().getTradeType().getTradeName());
                     }
                     itemPersonnelSize.setRightText(data.getContent().getStaffSize());

                 }

             }
         });
     }
    /**
     * Fills every row from companyInfoBeanContent, which is read without a null check. Empty
     * values show hint strings instead; saveCompanyData later recognises the short-name and
     * website hints and skips them.
     */
    private   void updateViews(){
      String logoUrl=companyInfoBeanContent.getEntityLogoUrl();
      String fullName=companyInfoBeanContent.getEntityName();
      String shortName=companyInfoBeanContent.getShortName();
      String headUrl=companyInfoBeanContent.getEntityHeadPicUrl();
      String industryName=companyInfoBeanContent.getIndustryName();
      String industryName2=companyInfoBeanContent.getIndustryName2();
        // Joins the two industry levels: "A" and "B" give "A/B". If the second is empty only the
        // first shows, and if the first is empty the hint shows.
        if(!TextUtils.isEmpty(industryName) && !TextUtils.isEmpty(industryName2)){
             industryName=industryName+"/"+industryName2;
        }
      String financingSize=companyInfoBeanContent.getFinanceStageName();
      String personnelSize=companyInfoBeanContent.getStuffsTypeName();
      String webSite=companyInfoBeanContent.getEntityWebsite();
     itemFullName.setRightText(fullName);
     itemShortName.setRightText(TextUtils.isEmpty(shortName)? "请填写公司简称" : shortName);
     itemTrade.setRightText(TextUtils.isEmpty(industryName)? "请选择所在行业" : industryName);
     itemFinancingSize.setRightText(TextUtils.isEmpty(financingSize)? "请选择融资规模" : financingSize);
     itemPersonnelSize.setRightText(TextUtils.isEmpty(personnelSize)? "请选择人员规模" : personnelSize);
     itemWebUrl.setRightText(TextUtils.isEmpty(webSite)? "请输入公司官网" : webSite);
        Glide.with(mContext).load(logoUrl).apply(glideDefaultOptions).into(ivLogoIcon);
        Glide.with(mContext).load(headUrl).apply(glideDefaultOptions).into(ivHeadIcon);
   }
     /**
      * Sends a partial update. Optional fields go in only when they have content, but
      * financeStage, stuffsType and entityName are always put, even when null.
      */
     private   void saveCompanyData(){
         // Checked before showing progress, so an early return never leaves the dialog up.
         if (companyInfoBeanContent ==null){
             ToastUtils.showToast("数据异常，请稍后再试");
             return;
         }
        if(!NetworkUtil.isNetWorkAvalible(mContext)){
             ToastUtils.showToast("网络异常，请检查网络设置");
            return;
        }
         MyProgressUtil.showProgress(mContext);
         Map<String,Object> paramsMap=new HashMap<>();
        // A non-empty URL marks that an image is set, and the server is sent the matching uuid
        // stored with it.
        if(!TextUtils.isEmpty(companyInfoBeanContent.getEntityLogoUrl())){
            paramsMap.put("entityLogoUuid", companyInfoBeanContent.getEntityLogoUuid());
        }
        if(!TextUtils.isEmpty(companyInfoBeanContent.getEntityHeadPicUrl())){
            paramsMap.put("entityHeadPicUuid",companyInfoBeanContent.getEntityHeadPicUuid());
        }
         // Read from the row text rather than the bean, so the placeholder must be filtered out by
         // comparing against the same literal updateViews writes.
         String mShortName=itemShortName.tv_right.getText().toString();
         if(!TextUtils.isEmpty(mShortName) && !"请填写公司简称".equals(mShortName)){
             paramsMap.put("shortName",mShortName);
         }
         if(!TextUtils.isEmpty(companyInfoBeanContent.getIndustry1() )){
             paramsMap.put("industry1",companyInfoBeanContent.getIndustry1());
         }
         if(!TextUtils.isEmpty(companyInfoBeanContent.getIndustry2() )){
             paramsMap.put("industry2",companyInfoBeanContent.getIndustry2());
         }
            paramsMap.put("financeStage",companyInfoBeanContent.getFinanceStage());
            paramsMap.put("stuffsType",companyInfoBeanContent.getStuffsType());

         // Same filtering as the short name: the hint literal must match the one used in
         // updateViews.
         String mWebUrl=itemWebUrl.tv_right.getText().toString();
         if(!TextUtils.isEmpty(mWebUrl) && !"请输入公司官网".equals(mWebUrl)){
             paramsMap.put("entityWebsite",mWebUrl);
         }
        paramsMap.put("entityName",companyInfoBeanContent.getEntityName());

         // Success only toasts; the bean is not refreshed from the response.
         HttpCompanyApi.updateCompanyInfo(mContext, UserProvider.getCompanyId(), paramsMap, new DefaultObserver<CompanyInfoBean>() {
             @Override
             public void onFail(int code, String msg) {
                 MyProgressUtil.hideProgress();
                 ToastUtils.showToast(msg);
             }

             @Override
             public void onSuccess(CompanyInfoBean companyInfoBean) {
                 MyProgressUtil.hideProgress();
                 ToastUtils.showToast("资料修改成功");
             }
         });

     }
    /**
     * Fetches a named enum list and passes its content to the callback. Nothing is called back on
     * failure or a null response, so callers must not wait for a result.
     */
    private   void getCompanyMnums( String enumName, final CallbackCompanyEnums callbackCompanyEnums) {
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.getCompanyInfoEnums(this, enumName, new DefaultObserver<CompanyFinanceAndStuffsBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(CompanyFinanceAndStuffsBean companyFinanceAndStuffsBean) {
                MyProgressUtil.hideProgress();
                if(callbackCompanyEnums!=null ){
                    if(companyFinanceAndStuffsBean!=null){
                        callbackCompanyEnums.onResult(companyFinanceAndStuffsBean.getContent());
                    }
                }
            }
        });
    }


    @Override
    protected int getViewId() {
        return  R.layout.activity_company_data;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * The chosen path comes back under request code 10010 in onActivityResult.
     */
    private void startChoicePhoto(){
            Intent intent = new Intent(mContext, ChoicePhotoActivity.class);
            startActivityForResult(intent, 10010);
    }

    @Override
    protected  void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // The industry result is handled before the RESULT_OK check, so it needs only non-null
        // data. Ids go into the bean, and the label is shown as "level1/level2".
        if(requestCode==101  && data!=null){
            String hangye1 =  data.getStringExtra("hangye1");
            String hangye2 =  data.getStringExtra("hangye2");
             String hangye1Id= data.getStringExtra("hangye1Id");
             String hangye2Id= data.getStringExtra("hangye2Id");
            String name = hangye1+"/"+hangye2;
            itemTrade.setRightText(name);
            if(companyInfoBeanContent!=null){
                companyInfoBeanContent.setIndustryName(name);
                companyInfoBeanContent.setIndustry1(hangye1Id);
                companyInfoBeanContent.setIndustry2(hangye2Id);

            }
            //修改公司行业，保存数据
            saveCompanyData();
            // Returns so the industry result never reaches the switch below.
            return;
        }
        // Every other request code needs RESULT_OK, and data is then used without a null check.
        if (resultCode != RESULT_OK) return;
        String result;
        switch (requestCode) {
            case 10010:
                    // The picked image's path comes back under "uri" and is uploaded right away.
                    String pathPic = data.getStringExtra("uri");
                    org2UploadFile(pathPic);
                break;
            // Short name and website results only update the row and bean here, without saving.
            // They are sent on the next save triggered by any other edit, since the save reads
            // both rows.
            case 10011:
                    result = data.getStringExtra("result");
                itemShortName.setRightText(result);
                if(companyInfoBeanContent!=null){
                    companyInfoBeanContent.setShortName(result);
                }
                break;
            case 10012:
                 result = data.getStringExtra("result");
                itemWebUrl.setRightText(result);
                if(companyInfoBeanContent!=null){
                    companyInfoBeanContent.setEntityWebsite(result);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Uploads a local file and keeps the returned uuid and URL. The local file is shown at once
     * instead of the remote URL, then everything is saved. An empty path sends no request.
     */
    private void org2UploadFile(final String filePath) {
        if(TextUtils.isEmpty(filePath)){
            return;
        }
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.org2UploadFile(mContext, filePath, new DefaultObserver<UploadOrgFileBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(UploadOrgFileBean data) {
                MyProgressUtil.hideProgress();
                // A null response or content just clears progress; nothing is stored or shown.
                if(data==null || data.getContent()==null){
                    return;
                }
                String entityUuid=data.getContent().getUuid();
                String obrUrl=data.getContent().getObjUrl();
                    // Without the bean, the upload result is dropped and the image is not shown.
                    if(companyInfoBeanContent==null ){
                        return;
                    }
                // choosePicType decides which image and which bean fields receive the result.
                if(choosePicType==0){
                    //logo
                    Glide.with(mContext).load(filePath).apply(glideDefaultOptions).into(ivLogoIcon);
                    companyInfoBeanContent.setEntityLogoUrl(obrUrl);
                    companyInfoBeanContent.setEntityLogoUuid(entityUuid);
                }else{
                    //头像
                    Glide.with(mContext).load(filePath).apply(glideDefaultOptions).into(ivHeadIcon);
                    companyInfoBeanContent.setEntityHeadPicUrl(obrUrl);
                    companyInfoBeanContent.setEntityHeadPicUuid(entityUuid);
                }
                saveCompanyData();
            }
        });
    }
    /**
     * Single-column picker whose title decides which row it edits: the title is compared against
     * each row's left label. It preselects the entry equal to selectStr, or index 0 when there is
     * no match or selectStr is empty.
     */
    private void showPickerView(final String title, String selectStr, final ArrayList<String> datas) {
        if(datas==null || datas.size()==0){
            return;
        }
        int selectedPos = 0;
        if(!TextUtils.isEmpty(selectStr) ){
            // The loop does not break, so duplicates select the last match: "a" in ["a","b","a"]
            // gives 2.
            for(int i=0;i<datas.size();i++){
                if(selectStr.equals(datas.get(i))){
                    selectedPos=i;
                }
            }
        }
         //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = datas.get(options1);
                // The title must equal the label text exactly; if neither row matches, the pick is
                // ignored and nothing is saved.
                if( itemPersonnelSize.tv_left.getText().toString().equals(title)){
                    //人员规模
                    itemPersonnelSize.setRightText(tx);
                    if(companyInfoBeanContent!=null){
                        companyInfoBeanContent.setStuffsTypeName(tx);
                        //id
                        for(int i=0;i<mListPersonnels.size();i++){
                            // Maps the chosen name to its value. If no entry matches, the name
                            // changes but stuffsType keeps its old value.
                            if(mListPersonnels.get(i).getName().equals(tx)){
                                companyInfoBeanContent.setStuffsType(mListPersonnels.get(i).getValue());
                                break;
                            }
                        }
                    }
                    // Saves after every pick; with a null bean, saveCompanyData only shows its
                    // error toast.
                    saveCompanyData();

                }else  if( itemFinancingSize.tv_left.getText().toString().equals(title)){
                    //融资规模
                    itemFinancingSize.setRightText(tx);
                    if(companyInfoBeanContent!=null){
                        companyInfoBeanContent.setFinanceStageName(tx);
                        //id
                        for(int i=0;i<mListFinancing.size();i++){
                            // Same name-to-value lookup for financing; no match leaves
                            // financeStage unchanged.
                            if(mListFinancing.get(i).getName().equals(tx)){
                                companyInfoBeanContent.setFinanceStage(mListFinancing.get(i).getValue());
                                break;
                            }
                        }
                    }//save
                    saveCompanyData();
                }
            }
        })
                .setCancelColor(getResources().getColor(R.color.black45))// 取消按钮文字颜色
                .setCancelText("取消")// 取消按钮文字
                .setTitleBgColor(getResources().getColor(bravivio.imui.R.color.white))
                .setSubmitColor(getResources().getColor(R.color.main))//确定按钮文字颜色
                .setSubmitText("确定")// 确认按钮文字
                .setSubCalSize(17)//确定和取消文字大小
                .setContentTextSize(17)//设置滚轮文字大小
                .setLineSpacingMultiplier(2.0f)
                .setCyclic(false,false,false)//循环与否
                .isCenterLabel(true)
                .setTitleText(title)
                .setSelectOptions(selectedPos,0)
                .setTitleSize(17)//标题文字大小
                .build();

        // Uses datas as the only level; the preselection set above applies to it.
        pvOptions.setPicker(datas);//一级选择器
        pvOptions.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the results into calls to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if(requestCode==PERMISSION_FOR_STOREAGE){
            startChoicePhoto();
        }
    }
    /**
     * Denial does nothing, so the photo chooser simply does not open.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {


    }
    /**
     * Receives the enum entries fetched by getCompanyMnums, only on a successful non-null
     * response.
     */
    private interface  CallbackCompanyEnums{
        void onResult(List<CompanyFinanceAndStuffsBean.ContentEntity> contentEntityList);
    }

}
