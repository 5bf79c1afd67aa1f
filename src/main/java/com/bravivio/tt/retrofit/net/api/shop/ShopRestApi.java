/*
 * Declares the shop, inventory, goods, finance-account, category, member and permission endpoints
 * as a Retrofit service, one annotated method per HTTP call. Retrofit builds the implementation at
 * runtime. Each method maps its arguments onto the request: @QueryMap and @Query entries go into
 * the query string, @Body maps or RequestBody objects are sent as the body, and @Path values fill
 * the braced placeholders in the path. Most paths come from ShopUrlConstant, and three are written
 * inline. Each call returns an RxJava Observable that emits the parsed response bean; with
 * Retrofit's RxJava adapter, the request is sent only when that Observable is subscribed.
 */
package com.bravivio.tt.retrofit.net.api.shop;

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

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ShopRestApi {
    /**
     * 获取店铺 列表
     */
    @GET(ShopUrlConstant.shop_list)
    Observable<ShopListBean> shop_list(@QueryMap Map<String, Object> map);

    /**
     * 获取管理店铺列表
     */
    @GET(ShopUrlConstant.shop_list)
    Observable<ManageShopListBean> getShopList();

    /**
     * 获取进销存会话
     */
    @GET(ShopUrlConstant.get_ecommerceList)
    Observable<EcommerceListBean> getEcommerceList();

    /**
     * 删除店铺
     */
    @POST(ShopUrlConstant.shop_delete)
    Observable<BaseBean> shopDelete(@QueryMap Map<String, Object> map);

    /**
     * 绑定店铺
     */
    @Headers("Content-Type: application/json")
    @POST(ShopUrlConstant.bind_shop)
    Observable<BindShopBean> bindShop(@Body RequestBody requestBody);

    /**
     * 店铺进销存导航
     */
    @GET(ShopUrlConstant.finance)
    Observable<FinanceDataStatisticBean> getFinance(@QueryMap Map<String, Object> map);

    /**
     * 获取所有销售总计
     */
    @GET(ShopUrlConstant.totals)
    Observable<SellDataStatisticBean> getTotal(@QueryMap Map<String, Object> map);

    /**
     * 销售列表
     */
    @GET(ShopUrlConstant.sale_list)
    Observable<ShopOrderListBean> getSaleList(@QueryMap Map<String, Object> map);

    /**
     * 销售总计
     */
    @GET(ShopUrlConstant.sale_totals)
    Observable<SalesOverviewBean> getSaleTotals();

    /**
     * 销售单详情
     */
    @GET(ShopUrlConstant.sale_detail)
    Observable<ShopOrderDetailBean> getSaleDetail(@QueryMap Map<String, Object> map);
    /**
     * 获取地区数据
     */
    @GET(ShopUrlConstant.areadata)
    Observable<AreaDataBean> getAreadata();

    /**
     * 库存列表
     */
    @GET(ShopUrlConstant.stock_snapshot)
    Observable<StockSnapshotResultBean> getStockSnapshotList(@QueryMap Map<String, Object> map);

    /**
     * 入库列表
     */
    @GET(ShopUrlConstant.stock_in_list)
    Observable<StockInBean> getStockInList(@QueryMap Map<String, Object> map);

    /**
     * 出库列表
     */
    @GET(ShopUrlConstant.stock_out_list)
    Observable<StockOutBean> getStockOutList(@QueryMap Map<String, Object> map);

    /**
     * 快照详情
     */
    @GET(ShopUrlConstant.stock_detail)
    Observable<StockDetailBean> getStockDetail(@Path("type") String type,@Path("stock_id")String id);

    /**
     * 创建SKU属性
     */
    @POST(ShopUrlConstant.attrCreate)
    @Headers("Content-Type:application/json")
    Observable<SkuResultBean> attrCreate(@Body Map<String, Object> argsMap);

    /**
     * 创建库存
     */
    @POST(ShopUrlConstant.stockInAdd)
    @Headers("Content-Type:application/json")
    Observable<BaseBean> stockInAdd(@Body Map<String, Object> argsMap);

    /**
     * 快照预警
     */
    @GET(ShopUrlConstant.stock_warning)
    Observable<StockWarningResultBean> getStockWarningList(@QueryMap Map<String, Object> map);

    /**
     * 获取商品分类
     */
    @GET(ShopUrlConstant.goods_category_list)
    Observable<GoodsCategoryListBean> getGoodsCategoryList(@QueryMap Map<String, Object> map);

    /**
     * 获取商品品牌
     */
    @GET(ShopUrlConstant.goods_brand_list)
    Observable<GoodsCategoryListBean> getGoodsBrandList(@QueryMap Map<String, Object> map);

    /**
     * 获取商品产地
     */
    @GET(ShopUrlConstant.goods_place_list)
    Observable<GoodsPlaceListBean> getGoodsPlaceList(@QueryMap Map<String, Object> map);

    /**
     * 获取SKU列表
     */
    @GET(ShopUrlConstant.sku_list)
    Observable<SkuListBean> getSkuList(@QueryMap Map<String, Object> map);
    /**
     * 获取新版SKU列表
     */
    @GET(ShopUrlConstant.goods_sku_list_new)
    Observable<GoodsSkuListNewBean> getSkuListNew(@QueryMap Map<String, Object> map);

    /**
     * 获取客户、供应商列表
     */
    @GET(ShopUrlConstant.supplierList)
    Observable<SupplierListBean> getSupplierList(@Path("entityUuid")String entityUuid, @QueryMap Map<String, Object> map);

    /**
     * 添加sku商品
     */
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.good_create_sku)
    Observable<GoodsAddSkuBean>  createGoodSku(@Body Map<String, Object> argsMap);

    /**
     * 获取SKU商品列表
     */
    @GET(ShopUrlConstant.good_sku_list)
    Observable<GoodsSkuListBean> getGoodSkuList(@QueryMap Map<String, Object> map);

    /**
     * 添加spu商品
     */
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.good_create_spu)
    Observable<GoodsAddSpuBean>  createGoodSpu(@Body Map<String, Object> argsMap);

    /**
     * 获取SPU商品列表
     */
    @GET(ShopUrlConstant.goods_spu_list)
    Observable<GoodsSpuListBean> getGoodsSpuList(@QueryMap Map<String, Object> map);

    /**
     * 获取最小单位
     */
    @GET(ShopUrlConstant.good_unit_list)
    Observable<GoodsUnitBean> getGoodUnitList(@QueryMap Map<String, Object> map);

    /**
     * 添加单位商品
     */
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.good_unit_create)
    Observable<GoodsUnitAddBean>  createGoodUnit(@Body Map<String, Object> argsMap);

    /**
     * 禁用启用单位
     */
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.good_unit_forbid)
    Observable<GoodsUnitAddBean>  forbidGoodUnit(@Body Map<String, Object> argsMap);

    /**
     * 更新sku
     */
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.good_update_sku)
    Observable<BaseBean>  updateGoodSku(@Body Map<String, Object> argsMap);

    /**
     * 更新spu
     */
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.good_update_spu)
    Observable<BaseBean>  updateGoodSpu(@Body Map<String, Object> argsMap);

    /**
     * 获取spu详情
     */
    @GET(ShopUrlConstant.good_info)
    Observable<GoodInfoBean>  getGoodsInfo(@QueryMap Map<String, Object> map);

    /**
     * 添加客户，供应商
     */
    @POST(ShopUrlConstant.supplierAndLinkman)
    @Headers("Content-Type:application/json")
    Observable<BaseBeanTwo> supplierAndLinkman(@Body Map<String, Object> argsMap, @Path("entityUuid") String entityUuid);

    /**
     * 库存出库
     */
    @POST(ShopUrlConstant.stockOutAdd)
    @Headers("Content-Type:application/json")
    Observable<BaseBean> stockOutAdd(@Body Map<String, Object> argsMap);

    /**
     * 库存盘点
     */
    @POST(ShopUrlConstant.asset_edits)
    @Headers("Content-Type:application/json")
    Observable<BaseBean> assetEdits(@Body Map<String, Object> argsMap);

    /**
     * 创建SKU商品分类
     */
    @POST(ShopUrlConstant.category_create)
    Observable<CreateCategoryBean> categoryCreate(@Body Map<String, Object> map);

    /**
     * 禁用启用SKU商品分类
     */
    @POST(ShopUrlConstant.category_forbid)
    Observable<BaseBean> categoryForbid(@Body Map<String, Object> map);

    /**
     * 创建SKU商品品牌
     */
    @POST(ShopUrlConstant.brand_create)
    Observable<CreateBrandBean> brandCreate(@Body Map<String, Object> map);

    /**
     * 禁用品牌
     */
    @POST(ShopUrlConstant.brand_forbid)
    Observable<BaseBean> brandForbid(@Body Map<String, Object> map);

    /**
     * 更新商品分类
     */
    @POST(ShopUrlConstant.category_update)
    Observable<BaseBean> category_update(@Body Map<String, Object> map);

    /**
     * 获取库存看板
     */
    @GET(ShopUrlConstant.stock_kanban)
    Observable<StockKanBanBean> getStockKanBan();

    /**
     * 新建资记录(转账，收入，支出)
     */
    @POST(ShopUrlConstant.create_asset)
    Observable<BaseBean> create_asset(@Body Map<String, Object> map);

    /**
     * 流水记录
     */
    @GET(ShopUrlConstant.asset_records)
    Observable<AccountRecordsBean> asset_records(@QueryMap Map<String, Object> map);

    /**
     * 获取账户总览
     */
    @GET(ShopUrlConstant.account_overview)
    Observable<AccountOverviewBean> getAccountOverview(@Query("date") String date);

    /**
     * 获取账户总览数据详情
     */
    @GET(ShopUrlConstant.account_overview_fordetail)
    Observable<AcountOverviewDeatilBean> getAccountOverviewForDetail();


    /**
     * 资金账户列表
     */
    @GET(ShopUrlConstant.fund_accounts)
    Observable<FundAccountBean> getFundAccounts(@Query("keyword") String keyword);

    /**
     * 所有资金账户列表
     */
    @GET(ShopUrlConstant.fund_accounts_all)
    Observable<FundAccountAllBean> getAllFundAccounts();

    /**
     * 新建资金账户
     */
    @POST(ShopUrlConstant.fund_accounts)
    @Headers("Content-Type:application/json")
    Observable<FundAccountBean> addFundAccount(@Body Map<String, Object> map);

    /**
     * 账户流水记录
     */
    @GET(ShopUrlConstant.asset_records)
    Observable<AccountRecordsBean> getAccountRecords(@QueryMap Map<String, Object> map);

    /**
     * 转账/期初设置
     */
    @POST(ShopUrlConstant.asset_edit)
    @Headers("Content-Type:application/json")
    Observable<AssetEditResultBean> assetEdit(@Body Map<String, Object> map);



    /**
     * 收支趋势
     */
    @GET(ShopUrlConstant.asset_trend)
    Observable<InOutTrendBean> asset_trend(@QueryMap Map<String, Object> map);

    /**
     * 获取会员列表
     */
    @GET(ShopUrlConstant.member_list)
    Observable<ShopMemberListBean> getMemberList();

    /**
     * 获取成员列表
     */
    @GET(ShopUrlConstant.member_list)
    Observable<MemberListBean> member_list();

    /**
     * 获取全部账户列表
     */
    @GET(ShopUrlConstant.money_accounts_list)
    Observable<MoneyAccountBean> money_accounts_list();

    /**
     * 获取分类ICONs列表
     */
    @GET(ShopUrlConstant.category_icons)
    Observable<CategoryIconBean> category_icons();

    /**
     * 获取父级分类
     */
    @GET(ShopUrlConstant.get_parent_categories)
    Observable<CategoryListBean> get_parent_categories(@QueryMap Map<String, Object> map);

    /**
     * 新增分类
     */
    @POST(ShopUrlConstant.add_new_category)
    Observable<CategoryCreateBean> add_new_category(@Body Map<String, Object> argsMap);

    /**
     * 获取子分类列表
     */
    @GET(ShopUrlConstant.get_child_categories)
    Observable<CategoryListBean> get_child_categories(@Path("category_id") int category_id,
                                                      @QueryMap Map<String, Object> map);

    /**
     * 排序分类
     */
    @POST(ShopUrlConstant.categories_sort)
    @Headers("Content-Type: application/json")
    Observable<BaseBean> categories_sort(@Body Map<String, Object> map);

    /**
     * 删除分类
     */
    @POST(ShopUrlConstant.categories_delete)
    @Headers("Content-Type: application/json")
    Observable<BaseBean> categories_delete(@Body Map<String, Object> map);

    /**
     * 编辑分类名
     */
    @POST(ShopUrlConstant.categories_edit)
    Observable<BaseBean> categories_edit(@Body Map<String, Object> map);

    /**
     * 获取权限
     **/
    @GET("api/accountbook/permission/groups")
    Observable<PermissionListBean> getGroupsList();

    /**
     * 新增权限组
     **/
    @POST("api/accountbook/permission/groups")
    Observable<BaseBean> addGroups(@QueryMap Map<String, Object> map);

    /**
     * 获取所有分类
     **/
    @GET("api/accountbook/admin/all/categories")
    Observable<CategoryListBean> categories(@QueryMap Map<String, Object> map);

}
