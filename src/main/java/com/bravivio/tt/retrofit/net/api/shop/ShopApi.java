/*
 * Wraps the shop, bookkeeping, stock and goods endpoints of ShopRestApi as static calls that each
 * take a DefaultObserver. Each method packs its arguments into a parameter map, a typed array or a
 * JSON request body, or forwards a caller-built map unchanged, then gives the resulting call and
 * the observer to the request method inherited from UseCase. Results and errors reach the caller
 * only through that observer. The two static clients are the only shared state: most methods use
 * httpApi, and the supplier, area and linkman calls use crmApi. The supplier list also reads the
 * current workspace id at call time.
 */
package com.bravivio.tt.retrofit.net.api.shop;

import android.text.TextUtils;

import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.shop.AccountOverviewBean;
import com.bravivio.tt.retrofit.model.shop.AccountRecordsBean;
import com.bravivio.tt.retrofit.model.shop.AcountOverviewDeatilBean;
import com.bravivio.tt.retrofit.model.shop.AreaDataBean;
import com.bravivio.tt.retrofit.model.shop.AssetEditResultBean;
import com.bravivio.tt.retrofit.model.shop.BindShopBean;
import com.bravivio.tt.retrofit.model.shop.CategoryCreateBean;
import com.bravivio.tt.retrofit.model.shop.CategoryIconBean;
import com.bravivio.tt.retrofit.model.shop.CategoryListBean;
import com.bravivio.tt.retrofit.model.shop.CreateBrandBean;
import com.bravivio.tt.retrofit.model.shop.CreateCategoryBean;
import com.bravivio.tt.retrofit.model.shop.EcommerceListBean;
import com.bravivio.tt.retrofit.model.shop.FinanceDataStatisticBean;
import com.bravivio.tt.retrofit.model.shop.FundAccountAllBean;
import com.bravivio.tt.retrofit.model.shop.FundAccountBean;
import com.bravivio.tt.retrofit.model.shop.GoodInfoBean;
import com.bravivio.tt.retrofit.model.shop.GoodsAddSkuBean;
import com.bravivio.tt.retrofit.model.shop.GoodsAddSpuBean;
import com.bravivio.tt.retrofit.model.shop.GoodsCategoryListBean;
import com.bravivio.tt.retrofit.model.shop.GoodsPlaceListBean;
import com.bravivio.tt.retrofit.model.shop.GoodsSkuBean;
import com.bravivio.tt.retrofit.model.shop.GoodsSkuListBean;
import com.bravivio.tt.retrofit.model.shop.GoodsSkuListNewBean;
import com.bravivio.tt.retrofit.model.shop.GoodsSpuListBean;
import com.bravivio.tt.retrofit.model.shop.GoodsUnitAddBean;
import com.bravivio.tt.retrofit.model.shop.GoodsUnitBean;
import com.bravivio.tt.retrofit.model.shop.InOutTrendBean;
import com.bravivio.tt.retrofit.model.shop.ManageShopListBean;
import com.bravivio.tt.retrofit.model.shop.MemberListBean;
import com.bravivio.tt.retrofit.model.shop.MoneyAccountBean;
import com.bravivio.tt.retrofit.model.shop.PermissionListBean;
import com.bravivio.tt.retrofit.model.shop.SalesOverviewBean;
import com.bravivio.tt.retrofit.model.shop.SellDataStatisticBean;
import com.bravivio.tt.retrofit.model.shop.ShopListBean;
import com.bravivio.tt.retrofit.model.shop.ShopMemberListBean;
import com.bravivio.tt.retrofit.model.shop.ShopOrderDetailBean;
import com.bravivio.tt.retrofit.model.shop.ShopOrderListBean;
import com.bravivio.tt.retrofit.model.shop.SkuListBean;
import com.bravivio.tt.retrofit.model.shop.SkuResultBean;
import com.bravivio.tt.retrofit.model.shop.StockDetailBean;
import com.bravivio.tt.retrofit.model.shop.StockInBean;
import com.bravivio.tt.retrofit.model.shop.StockKanBanBean;
import com.bravivio.tt.retrofit.model.shop.StockOutBean;
import com.bravivio.tt.retrofit.model.shop.StockSnapshotResultBean;
import com.bravivio.tt.retrofit.model.shop.StockWarningResultBean;
import com.bravivio.tt.retrofit.model.shop.SupplierListBean;
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.net.interactor.UseCase;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Every member is static and there is no instance state, so callers use the class name directly;
 * no method returns a value.
 */
public class ShopApi extends UseCase {

    /**
     * Built once, when the class is first initialized, from the shared ApiConnection instance for
     * the ShopRestApi interface; every method except getSupplierList, getAreadata and
     * supplierAndLinkman sends its call through this client.
     */
    public static ShopRestApi httpApi = ApiConnection.getInstance().getInterface("https://e.shopservice.example/", ShopRestApi.class);
    /**
     * A second client for the same interface but a different base address, so a ShopRestApi method
     * called here goes to that host; moving a call between httpApi and crmApi changes which server
     * gets it.
     */
    public static ShopRestApi crmApi = ApiConnection.getInstance().getInterface("https://h5-crm2.shopservice.example", ShopRestApi.class);
    public static void category_icons(DefaultObserver<CategoryIconBean> observer) {
        // This group, down to sort_categories, passes true as the third argument to request, while
        // most later methods use the two-argument form; keep that flag when copying a method,
        // because it is part of how UseCase handles the call.
        request(httpApi.category_icons(), observer, true);
    }

    public static void asset_trend(int trend,DefaultObserver<InOutTrendBean> observer){
        Map<String, Object> param = new HashMap<>();
        // The caller's trend value is sent under the key mode, so a call with trend 2 sends the
        // map {mode=2}.
        param.put("mode",trend);
        request(httpApi.asset_trend(param), observer, true);
    }

    public static void categories(int fee_type, DefaultObserver<CategoryListBean> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("fee_type", fee_type);
        // Only fee_type is sent; the caller cannot add other filters through this method and must
        // call get_parent_categories with its own map for that.
        request(httpApi.categories(param), observer,true);
    }

    /**
     * The caller builds and owns the whole map, so the keys must already match what the endpoint
     * expects; nothing is checked here.
     */
    public static void add_new_category(Map<String, Object> param, DefaultObserver<CategoryCreateBean> observer) {
        request(httpApi.add_new_category(param), observer, true);
    }


    public static void get_parent_categories(Map<String, Object> param, DefaultObserver<CategoryListBean> observer) {
        request(httpApi.get_parent_categories(param), observer, true);
    }

    public static void get_child_categories(int parentId, int fee_type, DefaultObserver<CategoryListBean> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("fee_type", fee_type);
        // parentId is given to the interface method as its own argument, apart from the map, while
        // fee_type travels in the map; parentId 5 with fee_type 1 gives parentId 5 plus
        // {fee_type=1}.
        request(httpApi.get_child_categories(parentId, param), observer, true);
    }

    public static void asset_records(Map<String, Object> param, DefaultObserver<AccountRecordsBean> observer){
        request(httpApi.asset_records(param), observer, true);
    }
    public static void categories_delete(int[] categories, DefaultObserver<BaseBean> observer) {
        Map<String, Object> param = new HashMap<>();
        // The int array itself is stored under categories, and the converter behind the interface
        // decides how it is serialized; an empty array still sends a request.
        param.put("categories", categories);
        request(httpApi.categories_delete(param), observer, true);
    }

    // 记账模块
    public static void money_accounts_list(DefaultObserver<MoneyAccountBean> observer) {
        // Uses the two-argument request form, unlike the category methods above it.
        request(httpApi.money_accounts_list(), observer);
    }

    public static void member_list(DefaultObserver<MemberListBean> observer) {
        request(httpApi.member_list(), observer, true);
    }

    public static void shop_list(DefaultObserver<ShopListBean> observer) {
        // Delegates to the map overload with a new, empty HashMap, so a call with no filters
        // reaches the same endpoint as a filtered one.
        shop_list(new HashMap<>(), observer);
    }

    public static void shop_list(Map<String, Object> param, DefaultObserver<ShopListBean> observer) {
        request(httpApi.shop_list(param), observer, true);
    }

    public static void edit_categories(Map<String, Object> param, DefaultObserver<BaseBean> observer) {
        // The public name differs from the interface method it calls, categories_edit; search for
        // that name when tracing this endpoint.
        request(httpApi.categories_edit(param), observer, true);
    }

    public static void sort_categories(int parent_id, int[] ids, DefaultObserver<BaseBean> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("parent_id", parent_id);
        // Both values go into one map: parent_id names the parent and sort_list holds the ids
        // exactly as passed, with no sorting or duplicate check done here.
        param.put("sort_list", ids);
        request(httpApi.categories_sort(param), observer, true);
    }

    public static void create_asset(Map<String, Object> param, DefaultObserver<BaseBean> observer) {
        request(httpApi.create_asset(param), observer, true);
    }
    public static void getAccountRecords(Map<String, Object> paramMap,DefaultObserver<AccountRecordsBean> observer){
        request(httpApi.getAccountRecords(paramMap),observer);
    }

    public static void getAccountOverview(String year,DefaultObserver<AccountOverviewBean> observer){
        // year is passed straight to the interface as a String with no format check.
        request(httpApi.getAccountOverview(year),observer);
    }

    public static void getAccountOverviewForDetail(DefaultObserver<AcountOverviewDeatilBean> observer){
        request(httpApi.getAccountOverviewForDetail(),observer);
    }

    public static void getSaleTotals(DefaultObserver<SalesOverviewBean> observer){
        request(httpApi.getSaleTotals(),observer);
    }

    public static void getEcommerceList(DefaultObserver<EcommerceListBean> observer){
        request(httpApi.getEcommerceList(),observer);
    }


    public static void bindShop(String ecommerce,DefaultObserver<BindShopBean> observer){

        // The JSON text is built by hand so the body goes out as a raw application/json
        // RequestBody instead of passing through the map converter the other methods use.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // With Android's JSONObject, putting a null value removes the key, so a null ecommerce
            // yields the body {} and not a null field.
            jsonObject.put("ecommerce", ecommerce);

        } catch (Exception e) {

        }
        // jsonObject is always non-null here, because the constructor runs before any put that
        // could throw.
        String jsonStr = jsonObject.toString();
        // The content type carries an explicit UTF-8 charset, so non-ASCII shop names are encoded
        // as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);

        request(httpApi.bindShop(requestBody),observer);
    }

    public static void getShopList(DefaultObserver<ManageShopListBean> observer){
        request(httpApi.getShopList(),observer);
    }

    public static void shopDelete(Map<String,Object> params,DefaultObserver<BaseBean> observer){
        request(httpApi.shopDelete(params),observer);
    }


    public static void getMemberList(DefaultObserver<ShopMemberListBean> observer){
        request(httpApi.getMemberList(),observer);
    }

    public static void getGroupsList(DefaultObserver<PermissionListBean> observer){
        request(httpApi.getGroupsList(),observer);
    }

    public static void addGroups(Map<String,Object> params,DefaultObserver<BaseBean> observer){
        request(httpApi.addGroups(params),observer);
    }

    public static void getTotal(Map<String,Object> params,DefaultObserver<SellDataStatisticBean> observer){
        request(httpApi.getTotal(params),observer);
    }


    public static void getFinance(Map<String,Object> params,DefaultObserver<FinanceDataStatisticBean> observer){
        request(httpApi.getFinance(params),observer);
    }
    public static void getSaleList(Map<String,Object> params,DefaultObserver<ShopOrderListBean> observer){
        request(httpApi.getSaleList(params),observer);
    }

    public static void getFundAccounts(String isUsed,DefaultObserver<FundAccountBean> observer){
        // isUsed is sent as a String and not a boolean, so the caller picks the exact text the
        // server expects.
        request(httpApi.getFundAccounts(isUsed),observer);
    }

    public static void getAllFundAccounts(DefaultObserver<FundAccountAllBean> observer){
        request(httpApi.getAllFundAccounts(),observer);
    }
    public static void addFundAccount(Map<String,Object> body,DefaultObserver<FundAccountBean> observer){
        request(httpApi.addFundAccount(body),observer);
    }

    public static void assetEditsOrDeletes(Map<String,Object> body,DefaultObserver<BaseBean> observer){
        // The name says edits or deletes, but this method only forwards the caller's map to
        // assetEdits; which action runs depends on what the caller puts in that map.
        request(httpApi.assetEdits(body),observer);
    }

    public static void assetEdit(Map<String,Object> body ,DefaultObserver<AssetEditResultBean> observer){
        // Unlike assetEditsOrDeletes, this calls the singular assetEdit and expects an
        // AssetEditResultBean, not a plain BaseBean.
        request(httpApi.assetEdit(body),observer);
    }

    public static void getSaleDetail(Map<String,Object> params,DefaultObserver<ShopOrderDetailBean> observer){
        request(httpApi.getSaleDetail(params),observer);
    }

    public static void getStockInList(Map<String,Object> params,DefaultObserver<StockInBean> observer){
        request(httpApi.getStockInList(params),observer);
    }

    public static void getStockOutList(Map<String,Object> params,DefaultObserver<StockOutBean> observer){
        request(httpApi.getStockOutList(params),observer);
    }

    public static void getGoodsInfo(Map<String,Object> params,DefaultObserver<GoodInfoBean> observer){
        request(httpApi.getGoodsInfo(params),observer);
    }

    public static void getSkuList(Map<String,Object> params,DefaultObserver<SkuListBean> observer){
        request(httpApi.getSkuList(params),observer);
    }

    public static void getStockDetail(String type ,String id,DefaultObserver<StockDetailBean> observer){
        // The only method in this class that passes false as the third argument to request; type
        // and id go to the interface as separate path or query values, not in a map.
        request(httpApi.getStockDetail(type, id), observer,false);
    }

    public static void getStockKanBan(DefaultObserver<StockKanBanBean> observer){
        request(httpApi.getStockKanBan(), observer);
    }

    public static void getGoodsSpuList(Map<String,Object> params,DefaultObserver<GoodsSpuListBean> observer){
        request(httpApi.getGoodsSpuList(params),observer);
    }

    public static void getGoodsPlaceList(DefaultObserver<GoodsPlaceListBean> observer){
        Map<String,Object> params = new HashMap<>();
        // The fixed size 0 is always sent, and callers cannot change it through this method.
        params.put("size",0);
        request(httpApi.getGoodsPlaceList(params),observer);
    }
    public static void getGoodsCategoryList(DefaultObserver<GoodsCategoryListBean> observer){
        Map<String,Object> params = new HashMap<>();
        params.put("size",0);
        request(httpApi.getGoodsCategoryList(params),observer);
    }

    public static void getGoodsCategoryList(String parent_id,DefaultObserver<GoodsCategoryListBean> observer){
        Map<String,Object> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either input leaves parent_id out and
        // this call sends the same map as the no-argument overload, {size=0}.
        if (!TextUtils.isEmpty(parent_id)){
            params.put("parent_id",parent_id);
        }
        params.put("size",0);
        request(httpApi.getGoodsCategoryList(params),observer);
    }
    public static void getGoodsBrandList(DefaultObserver<GoodsCategoryListBean> observer){
        Map<String,Object> params = new HashMap<>();
        params.put("size",0);
        // Reuses GoodsCategoryListBean as the result type for brands, so brand and category lists
        // share one response model.
        request(httpApi.getGoodsBrandList(params),observer);
    }

    public static void getStockSnapshotList(Map<String,Object> params,DefaultObserver<StockSnapshotResultBean> observer){
        request(httpApi.getStockSnapshotList(params),observer);
    }

    public static void getStockWarningList(Map<String,Object> params,DefaultObserver<StockWarningResultBean> observer){
        request(httpApi.getStockWarningList(params),observer);
    }

    public static void getSupplierList(Map<String,Object> params,DefaultObserver<SupplierListBean> observer){
        // The workspace id is read from Workspace on every call and not cached, so a workspace
        // switch applies to the next request.
        request(crmApi.getSupplierList(Workspace.getWorkspaceId(),params),observer);
    }

    public static void stockInAdd(Map<String,Object> body,DefaultObserver<BaseBean> observer){
        request(httpApi.stockInAdd(body),observer);
    }

    public static void stockOutAdd(Map<String,Object> body,DefaultObserver<BaseBean> observer){
        request(httpApi.stockOutAdd(body),observer);
    }

    public static void attrCreate(Map<String,Object> body,DefaultObserver<SkuResultBean> observer){
        request(httpApi.attrCreate(body),observer);
    }

    public static void createGoodSpu(Map<String,Object> body,DefaultObserver<GoodsAddSpuBean> observer){
        request(httpApi.createGoodSpu(body),observer);
    }

    public static void updateGoodSpu(Map<String,Object> body,DefaultObserver<BaseBean> observer){
        request(httpApi.updateGoodSpu(body),observer);
    }

    public static void createGoodSku(List<GoodsSkuBean> list,DefaultObserver<GoodsAddSkuBean> observer){
        // list.size() fixes the array length and toArray fills it in place; a null list throws
        // before any request is made, and an empty list sends a zero-length skus array.
        GoodsSkuBean[] skus = new GoodsSkuBean[list.size()];
        list.toArray(skus);
        Map<String,Object> params = new HashMap<>();
        // The SKUs go as an array under skus and not as a List, so the converter serializes them
        // as an array.
        params.put("skus",skus);
        request(httpApi.createGoodSku(params),observer);
    }


    public static void updateGoodSku(List<GoodsSkuBean> list,DefaultObserver<BaseBean> observer){
        // Same packing as createGoodSku, but the call goes to the update endpoint and expects a
        // plain BaseBean.
        GoodsSkuBean[] skus = new GoodsSkuBean[list.size()];
        list.toArray(skus);
        Map<String,Object> params = new HashMap<>();
        params.put("skus",skus);
        request(httpApi.updateGoodSku(params),observer);
    }

    public static void getGoodSkuList(Map<String,Object> params,DefaultObserver<GoodsSkuListBean> observer){
        request(httpApi.getGoodSkuList(params),observer);
    }

    public static void brandCreate(String brandName,DefaultObserver<CreateBrandBean> observer){
        Map<String,Object> body = new HashMap<>();
        // A null or empty brandName sends an empty body with no name key and leaves it to the
        // server to reject or accept it.
        if (!TextUtils.isEmpty(brandName)){
            body.put("name",brandName);
        }
        request(httpApi.brandCreate(body),observer);
    }


    public static void brandForbid(Map<String,Object> body,DefaultObserver<BaseBean> observer){
        request(httpApi.brandForbid(body),observer);
    }

    public static void categoryUpdate(Map<String,Object> body , DefaultObserver<BaseBean> observer){
        // The public name differs from the interface method it calls, category_update.
        request(httpApi.category_update(body),observer);
    }

    public static void categoryForbid(Map<String,Object> body,DefaultObserver<BaseBean> observer){
        request(httpApi.categoryForbid(body),observer);
    }

    public static void categoryCreate(Map<String,Object> body,DefaultObserver<CreateCategoryBean> observer){
        request(httpApi.categoryCreate(body),observer);
    }

    public static void getSkuListNew(Map<String,Object> params,DefaultObserver<GoodsSkuListNewBean> observer){
        request(httpApi.getSkuListNew(params),observer);
    }

    public static void getGoodUnitList(Map<String,Object> params,DefaultObserver<GoodsUnitBean> observer){
        request(httpApi.getGoodUnitList(params),observer);
    }

    public static void createGoodUnit(Map<String,Object> body,DefaultObserver<GoodsUnitAddBean> observer){
        request(httpApi.createGoodUnit(body),observer);
    }

    public static void forbidGoodUnit(Map<String,Object> body,DefaultObserver<GoodsUnitAddBean> observer){
        // Disabling a unit returns the same GoodsUnitAddBean type as creating one.
        request(httpApi.forbidGoodUnit(body),observer);
    }

    public static void getAreadata(DefaultObserver<AreaDataBean> observer){
        // Takes no parameters and goes through crmApi, not httpApi.
        request(crmApi.getAreadata(),observer);
    }

    /**
     * Arguments go to crmApi in the order body, then entityUuid, which is the reverse of how callers
     * of some other methods might expect an id-first order.
     */
    public static void supplierAndLinkman(Map<String,Object> body,String entityUuid,DefaultObserver<BaseBeanTwo> observer){
        // No workspace id is added here, unlike getSupplierList; the target record is named only
        // by entityUuid.
        request(crmApi.supplierAndLinkman(body,entityUuid),observer);
    }
}
