/*
 * Holds the endpoint paths that ShopRestApi puts in its Retrofit annotations. Each one is a static
 * final String set from a literal, which makes it a compile-time constant; annotation values
 * require that, so these cannot be built at runtime. Braced segments such as {entityUuid} are
 * placeholders filled by matching @Path parameters. Some constants hold the same string: sale_list
 * and totals both equal sale_totals, good_sku_list equals sku_list, and fund_accounts equals
 * money_accounts_list. get_parent_categories and add_new_category also share one path, separated
 * only by GET versus POST. groups_list and categories match paths that ShopRestApi writes inline,
 * so each change must be made in both places.
 */
package com.bravivio.tt.retrofit.net.api.shop;

/**
 * Retrofit resolves each path against the base URL, so a leading slash matters. If the base URL
 * ends in a path segment such as app/, a relative constant like "api/accountbook/shop/list"
 * resolves under app/. A constant starting with "/", like "/api/accountbook/goods/sku/list", drops
 * that segment and resolves from the host root. Adding or removing a leading slash therefore
 * changes which server path is called. The endpoints under /api/v1.0/entities and /api/adc also
 * start with a slash, so they always resolve from the host root, whatever path the base URL
 * carries.
 */
public class ShopUrlConstant {
    /*进销存 店铺 列表*/
    public static final String shop_list="api/accountbook/shop/list";
    /*销售列表*/
    public static final String sale_list="api/accountbook/sale/list";
    /*进销存会话获取*/
    public static final String get_ecommerceList="api/accountbook/ecommerce/list";
    /*地区数据*/
    public static final String areadata="/api/adc/v1.0/areadata";
    /*添加店铺*/
    public static final String bind_shop="api/accountbook/shop/bind";
    /*店铺进销存导航*/
    public static final String finance="api/accountbook/asset/finance";
    /*店铺删除*/
    public static final String shop_delete="api/accountbook/shop/delete";
    /*销售单详情*/
    public static final String sale_detail="api/accountbook/sale/detail";
    /*销售总计*/
    public static final String sale_totals="api/accountbook/sale/totals";
    /*所有销售总计*/
    public static final String totals="api/accountbook/sale/totals";
    /**
     * 获取库存快照列表
     */
    public static final String stock_snapshot = "api/accountbook/stock/snapshot";

    /**
     * 获取店铺入库管理列表
     */
    public static final String stock_in_list = "api/accountbook/stock/in/list";

    /**
     * 获取店铺出库管理列表
     */
    public static final String stock_out_list = "api/accountbook/stock/out/list";

    /**
     * 快照详情
     */
    public static final String stock_detail = "api/accountbook/stock/{type}/detail/{stock_id}";

    /**
     * 获取商品分类
     */
    public static final String goods_category_list = "api/accountbook/goods/category/list";

    /**
     * 获取商品品牌
     */
    public static final String goods_brand_list = "api/accountbook/goods/brand/list";

    /**
     * 获取商品产地
     */
    public static final String goods_place_list = "api/accountbook/goods/place/list";

    /**
     * 获取SKU列表
     */
    public static final String sku_list = "/api/accountbook/goods/sku/list";

    /**
     * 获取新版SKU列表
     */
    public static final String goods_sku_list_new = "/api/accountbook/goods/sku/list/new";

    /**
     * 获取供应商列表
     */
    public static final String supplierList = "/api/v1.0/entities/{entityUuid}/suppliers/listByAccountBook";

    /**
     * sku创建
     */
    public static final String good_create_sku = "/api/accountbook/goods/sku/create";

    /**
     * sku列表
     */
    public static final String good_sku_list = "/api/accountbook/goods/sku/list";

    /**
     * spu创建
     */
    public static final String good_create_spu = "/api/accountbook/goods/spu/create";

    /**
     * spu详情
     */
    public static final String good_info = "/api/accountbook/goods/spu/info";

    /**
     * spu列表
     */
    public static final String goods_spu_list = "api/accountbook/goods/spu/list";

    /**
     * 创建sku属性
     */
    public static final String attrCreate = "api/accountbook/goods/attr/create";


    /**
     * 单位
     */
    public static final String good_unit_list = "/api/accountbook/goods/unit/list";

    /**
     * 单位创建
     */
    public static final String good_unit_create = "/api/accountbook/goods/unit/create";

    /**
     * 单位禁用
     */
    public static final String good_unit_forbid = "/api/accountbook/goods/unit/forbid";

    /**
     * sku更新
     */
    public static final String good_update_sku = "/api/accountbook/goods/sku/update";

    /**
     * spu更新
     */
    public static final String good_update_spu = "/api/accountbook/goods/spu/update";

    /**
     * 新增供应商
     */
    public static final String supplierAndLinkman = "/api/v1.0/entities/{entityUuid}/supplierAndLinkman";


    /**
     * 入库
     */
    public static final String stockInAdd = "api/accountbook/stock/in/add";

    /**
     * 出库
     */
    public static final String stockOutAdd = "api/accountbook/stock/out";

    /*盘点*/
    public static final String asset_edits = "api/accountbook/asset/edits";

    /**
     * 商品分类 禁用启用
     */
    public static final String category_forbid = "/api/accountbook/goods/category/forbid";

    /**
     * 商品分类 修改
     */
    public static final String category_update = "/api/accountbook/goods/category/update";

    /**
     * 商品分类 创建
     */
    public static final String category_create = "/api/accountbook/goods/category/create";

    /**
     * 商品品牌 禁用
     */
    public static final String brand_forbid = "/api/accountbook/goods/brand/forbid";

    /**
     * 商品品牌 创建
     */
    public static final String brand_create = "/api/accountbook/goods/brand/create";


    /**
     * 快照预警
     */
    public static final String stock_warning = "api/accountbook/stock/warning";

    /*快照看板*/
    public static final String stock_kanban = "/api/accountbook/stock/overview/stocks";

    /*新建资记录(转账，收入，支出)*/
    public static final String create_asset = "api/accountbook/asset/create";

    /*流水记录*/
    public static final String asset_records = "api/accountbook/asset/records";

    /*获取账户总览*/
    public static final String account_overview = "api/accountbook/asset/finance/app";

    /*获取账户总览数据详情*/
    public static final String account_overview_fordetail = "api/accountbook/asset/finance";

    /*资金账户接口*/
    public static final String fund_accounts = "api/accountbook/admin/accounts";

    /*获取所有资金账户接口*/
    public static final String fund_accounts_all = "api/accountbook/admin/accounts/list";

    /*转账/期初设置*/
    public static final String asset_edit = "api/accountbook/asset/edit";

    /*收支趋势*/
    public static final String asset_trend = "api/accountbook/asset/trend";

    /*获取会员列表*/
    public static final String member_list = "api/accountbook/admin/member/list";

    /*获取全部账户列表*/
    public static final String money_accounts_list = "api/accountbook/admin/accounts";

    /*获取分类ICONs列表*/
    public static final String category_icons = "api/accountbook/admin/category/icons";

    /*获取分类列表*/
    public static final String get_parent_categories = "api/accountbook/admin/categories";

    /*获取分类列表*/
    public static final String get_child_categories = "api/accountbook/admin/categories/{category_id}";

    /*新增分类*/
    public static final String add_new_category = "api/accountbook/admin/categories";

    /*排序分类*/
    public static final String categories_sort = "api/accountbook/admin/category/sort";

    /*删除分类*/
    public static final String categories_delete = "api/accountbook/admin/categories/delete";

    /*编辑分类*/
    public static final String categories_edit = "api/accountbook/admin/categories/update";

    /*获取权限*/
    public static final String groups_list = "api/accountbook/permission/groups";

    /*获取所有分类*/
    public static final String categories = "api/accountbook/admin/all/categories";

}
