/*
 * Backend stand-in (not part of the app): the online shop's book-keeping service (every
 * ShopUrlConstant path under /api/accountbook/) and the supplier paths of its CRM host, answered
 * from the Store's tables (data/shop*.json, goods*.json, suppliers.json, fundAccounts.json,
 * bookEntries.json, bookCategories.json): bound shops and their orders, goods (spu and sku with
 * brand, category, unit and spec), stock movements that change the skus' stock, suppliers, fund
 * accounts and book entries. The figures (overviews, totals, trend, warnings) are computed from
 * those records on each request. Amounts are in fen, as the app sends them; the shop's beans read
 * the envelope's "result" (Api copies content there). Shops, orders and book entries belong to a
 * company (companyId: the one that bound or kept them), and the shop lists, orders, figures and team
 * answer for the session's company; goods, stock, suppliers and fund accounts are one set.
 */
package com.bravivio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Shop {
    private static final String BOOK = "/api/accountbook/";
    private final Store store;

    public Shop(Store store) {
        this.store = store;
    }

    /** Whether a path is the shop's: the book-keeping service or the supplier/area paths of its CRM host. */
    public static boolean owns(String path) {
        return path.startsWith(BOOK) || path.equals("/api/adc/v1.0/areadata")
                || path.matches("/api/v1\\.0/entities/[^/]+/(suppliers/listByAccountBook|supplierAndLinkman)");
    }

    JsonElement answer(String method, String path, Map<String, String> p, JsonObject body, Store.Session s) {
        boolean post = method.equalsIgnoreCase("POST");
        if (path.equals("/api/adc/v1.0/areadata")) return rows("shopAreas", r -> true);
        if (path.endsWith("/suppliers/listByAccountBook")) return suppliers(p);
        if (path.endsWith("/supplierAndLinkman")) return addSupplier(body);
        String op = path.substring(BOOK.length());
        if (op.matches("stock/(in|out)/detail/[^/]+")) return stockDetail(op.split("/")[1], op.split("/")[3]);
        if (op.matches("admin/categories/\\d+")) return bookCategories(p.get("fee_type"), op.substring(op.lastIndexOf('/') + 1));
        switch (op) {
            case "shop/list":
                return obj("shops", shops(s));
            case "ecommerce/list":
                return obj("ecommerces", rows("shopEcommerces", r -> true));
            case "shop/bind":
                return bind(str(body, "ecommerce"), s);
            case "shop/delete":
                store.table("shops").removeIf(r -> eq(r, "shop_sn", p.get("ShopSn")));
                return null;
            case "sale/list":
                return obj("data", page(sales(p, s), p));
            case "sale/totals":
                return saleTotals(p.get("shop_id"), s);
            case "sale/detail":
                return saleDetail(p.get("uuid"));
            case "asset/finance":
                return finance(p.get("shop"), s);
            case "asset/finance/app":
                return overview(p.get("date"), s);
            case "asset/trend":
                return trend(num(p.get("mode"), 1), s);
            case "asset/records":
                return records(p, s);
            case "asset/create":
                return addEntry(body, s);
            case "asset/edit":
                return editEntry(body);
            case "asset/edits":
                for (JsonElement id : body.has("book_ids") ? body.getAsJsonArray("book_ids") : new JsonArray()) {
                    store.table("bookEntries").removeIf(r -> eq(r, "id", id.getAsString()));
                }
                return null;
            case "admin/accounts":
                return post ? addAccount(body) : accounts(p.get("keyword"));
            case "admin/accounts/list":
                return accountTypes();
            case "admin/member/list":
                return members(s);
            case "admin/category/icons":
                return rows("bookIcons", r -> true);
            case "admin/categories":
                return post ? addBookCategory(body) : bookCategories(p.get("fee_type"), "0");
            case "admin/all/categories":
                return bookCategories(p.get("fee_type"), "0");
            case "admin/categories/update":
                update("bookCategories", str(body, "category_id"), body, "name", "icon");
                return null;
            case "admin/categories/delete":
                for (JsonElement id : body.has("categories") ? body.getAsJsonArray("categories") : new JsonArray()) {
                    store.table("bookCategories").removeIf(r -> eq(r, "id", id.getAsString()));
                }
                return null;
            case "admin/category/sort": {
                JsonArray ids = body.has("sort_list") ? body.getAsJsonArray("sort_list") : new JsonArray();
                for (int i = 0; i < ids.size(); i++) update("bookCategories", ids.get(i).getAsString(), sortOf(i), "sort");
                return null;
            }
            case "permission/groups":
                if (post) store.insert("shopGroups", copy(p, "roleName", "roleTag", "type"));
                return post ? null : rows("shopGroups", r -> true);
            case "goods/brand/list":
                return obj("data", rows("goodsBrands", r -> num(str(r, "status"), 1) == 1));
            case "goods/brand/create":
                return named("goodsBrands", str(body, "name"), "该品牌已存在");
            case "goods/brand/forbid":
                store.table("goodsBrands").removeIf(r -> eq(r, "id", str(body, "id")));
                return null;
            case "goods/category/list":
                return obj("data", goodsCategories(p.get("parent_id")));
            case "goods/category/create":
                return categoryCreate(body);
            case "goods/category/update":
                update("goodsCategories", str(body, "id"), body, "name");
                return null;
            case "goods/category/forbid":
                store.table("goodsCategories").removeIf(r -> eq(r, "id", str(body, "id")) || eq(r, "parent_id", str(body, "id")));
                return null;
            case "goods/place/list":
                return places();
            case "goods/unit/list":
                return obj("data", rows("goodsUnits", r -> true));
            case "goods/unit/create":
                return named("goodsUnits", str(body, "name"), "该单位已存在");
            case "goods/unit/forbid":
                store.table("goodsUnits").removeIf(r -> eq(r, "id", str(body, "id")));
                return null;
            case "goods/spu/create":
                return spuCreate(body);
            case "goods/spu/update":
                update("goodsSpus", str(body, "id"), body, "name", "category_id", "unit_name", "brand_name", "place_name", "has_attr", "headimage", "secondimage", "thirdimage");
                return null;
            case "goods/spu/info":
                return spuInfo(p.get("id"));
            case "goods/spu/list":
                return spuList(p);
            case "goods/attr/create":
                return attrCreate(body);
            case "goods/sku/create":
                return skuCreate(body);
            case "goods/sku/update":
                for (JsonElement e : body.getAsJsonArray("skus")) update("goodsSkus", str(e.getAsJsonObject(), "id"), e.getAsJsonObject(), "name", "code", "retail_price", "unit_cost_price", "inventory_min", "inventory_max", "status");
                return null;
            case "goods/sku/list":
                return rows("goodsSkus", r -> (p.get("spu_id") == null || eq(r, "spu_id", p.get("spu_id")))
                        && (p.get("attrs") == null || List.of(String.valueOf(str(r, "attr_ids")).split("_")).containsAll(List.of(p.get("attrs").split(","))))).deepCopy();
            case "goods/sku/list/new":
                return skuSearch(p);
            case "stock/in/add":
                return stockIn(body, s);
            case "stock/out":
                return stockOut(body);
            case "stock/in/list":
                return moves("in", p);
            case "stock/out/list":
                return moves("out", p);
            case "stock/snapshot":
                return snapshot(p);
            case "stock/warning":
                return warning(p);
            case "stock/overview/stocks":
                return kanban();
            default:
        }
        throw new Store.Fail(404, 404, "stand-in has no endpoint " + method + " " + path);
    }

    // ---------------------------------------------------------------- shops and orders

    private JsonArray shops(Store.Session s) {
        JsonArray out = new JsonArray();
        for (JsonObject r : store.table("shops")) {
            if (!ours(r, s)) continue;
            JsonObject o = r.deepCopy();
            o.addProperty("shop_id", str(r, "shop_sn"));
            JsonObject e = new JsonObject();
            e.addProperty("name", str(r, "ecommerce"));
            e.addProperty("logo", "");
            o.add("ecommerce", e);
            o.addProperty("type", 1);
            out.add(o);
        }
        return out;
    }

    /** Binds a shop of an e-commerce platform: a new shop of the company, numbered by the platform. */
    private JsonObject bind(String ecommerce, Store.Session s) {
        if (ecommerce == null || store.byField("shopEcommerces", "name", ecommerce) == null) throw new Store.Fail(3001, "请选择电商平台");
        long n = store.table("shops").stream().filter(r -> eq(r, "ecommerce", ecommerce)).count() + 1;
        JsonObject shop = new JsonObject();
        shop.addProperty("ecommerce", ecommerce);
        shop.addProperty("shop_name", ecommerce + "店铺" + n);
        shop.addProperty("companyId", s.companyId);
        JsonObject rec = store.insert("shops", shop);
        rec.addProperty("shop_sn", "SN" + (1000 + rec.get("id").getAsLong()));
        return rec.deepCopy();
    }

    private List<JsonObject> sales(Map<String, String> p, Store.Session s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.table("shopSales")) {
            if (!ours(r, s)) continue;
            String day = str(r, "pay_time").substring(0, 10);
            if (p.get("start") != null && day.compareTo(p.get("start").substring(0, 10)) < 0) continue;
            if (p.get("end") != null && day.compareTo(p.get("end").substring(0, 10)) > 0) continue;
            if (p.get("sale_type") != null && !eq(r, "sale_type", p.get("sale_type"))) continue;
            if (p.get("shop_uuid") != null && !eq(r, "shop_sn", p.get("shop_uuid"))) continue;
            if (p.get("flag") != null && r.get("flag").getAsBoolean() != "1".equals(p.get("flag"))) continue;
            if (p.get("keyword") != null && !(str(r, "tid").contains(p.get("keyword")) || str(r, "title").contains(p.get("keyword")))) continue;
            JsonObject o = r.deepCopy();
            o.addProperty("uuid", str(r, "tid"));
            o.addProperty("ecommerce_logo", "");
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject r) -> str(r, "pay_time")).reversed());
        return out;
    }

    private JsonObject saleDetail(String uuid) {
        JsonObject r = store.byField("shopSales", "tid", uuid);
        if (r == null) throw new Store.Fail(1404, "记录不存在");
        JsonObject o = r.deepCopy();
        o.addProperty("ecommerce_logo", "");
        return o;
    }

    /** Orders, sales (fen) and pieces sold of today, yesterday, this week, month and year, for one shop or all; a return counts against the sales. */
    private JsonObject saleTotals(String shop, Store.Session s) {
        LocalDate today = LocalDate.now();
        long[] counts = new long[5];
        long[] sales = new long[5];
        long[] pieces = new long[5];
        for (JsonObject r : store.table("shopSales")) {
            if (!ours(r, s) || shop != null && !eq(r, "shop_sn", shop)) continue;
            LocalDate d = LocalDate.parse(str(r, "pay_time").substring(0, 10));
            int sign = eq(r, "sale_type", "2") ? -1 : 1;
            boolean[] in = periods(d, today);
            for (int i = 0; i < in.length; i++) {
                if (!in[i]) continue;
                counts[i]++;
                sales[i] += r.get("payment").getAsLong() * sign;
                pieces[i] += Long.parseLong(str(r, "sale_count")) * sign;
            }
        }
        JsonObject orders = new JsonObject();
        JsonObject money = new JsonObject();
        String[] names = {"today", "yesterday", "week", "month", "year"};
        for (int i = 0; i < names.length; i++) {
            orders.addProperty(names[i], String.valueOf(counts[i]));
            money.addProperty(names[i], String.valueOf(sales[i]));
        }
        orders.addProperty("today_rate", rate(counts[0], counts[1]));
        money.addProperty("today_rate", rate(sales[0], sales[1]));
        JsonObject c = new JsonObject();
        c.addProperty("today", String.valueOf(pieces[0]));
        c.addProperty("today_rate", rate(pieces[0], pieces[1]));
        JsonObject out = new JsonObject();
        out.add("counts", c);
        out.add("orders", orders);
        out.add("sales", money);
        return out;
    }

    /** Which of today, yesterday, this week, month, year a day falls in. */
    private static boolean[] periods(LocalDate d, LocalDate today) {
        return new boolean[]{d.equals(today), d.equals(today.minusDays(1)),
                !d.isBefore(today.minusDays(today.getDayOfWeek().getValue() - 1)) && !d.isAfter(today),
                d.getYear() == today.getYear() && d.getMonth() == today.getMonth() && !d.isAfter(today),
                d.getYear() == today.getYear() && !d.isAfter(today)};
    }

    private static String rate(long now, long before) {
        return before == 0 ? "0" : String.valueOf(Math.round((now - before) * 100.0 / Math.abs(before)));
    }

    // ---------------------------------------------------------------- book-keeping

    /** Earnings and expenses of today, yesterday, this week, month and year from the book entries. */
    private JsonObject finance(String shop, Store.Session s) {
        LocalDate today = LocalDate.now();
        long[] in = new long[5];
        long[] out = new long[5];
        for (JsonObject r : store.table("bookEntries")) {
            if (!ours(r, s) || shop != null && !shop.isEmpty() && !eq(r, "shop_sn", shop)) continue;
            boolean[] at = periods(LocalDate.parse(str(r, "date").substring(0, 10)), today);
            for (int i = 0; i < at.length; i++) {
                if (!at[i]) continue;
                if (eq(r, "fee_type", "2")) in[i] += r.get("amount").getAsLong(); else out[i] += r.get("amount").getAsLong();
            }
        }
        JsonObject o = new JsonObject();
        String[] names = {"today", "yesterday", "week", "month", "year"};
        for (int i = 0; i < names.length; i++) {
            o.addProperty(names[i] + "Earning", yuan(in[i]));
            o.addProperty(names[i] + "Expense", yuan(out[i]));
        }
        return o;
    }

    /** Earnings and expenses of the entries dated in "start,end". */
    private JsonObject overview(String range, Store.Session s) {
        String[] r = range == null ? new String[]{"", ""} : (range + ",").split(",", -1);
        long in = 0, out = 0;
        for (JsonObject e : store.table("bookEntries")) {
            if (!ours(e, s)) continue;
            String d = str(e, "date").substring(0, 10);
            if (!r[0].isEmpty() && d.compareTo(r[0].substring(0, Math.min(10, r[0].length()))) < 0) continue;
            if (!r[1].isEmpty() && d.compareTo(r[1].substring(0, Math.min(10, r[1].length()))) > 0) continue;
            if (eq(e, "fee_type", "2")) in += e.get("amount").getAsLong(); else out += e.get("amount").getAsLong();
        }
        JsonObject o = new JsonObject();
        o.addProperty("earning", yuan(in));
        o.addProperty("expense", yuan(out));
        return o;
    }

    /** Income and expenditure (fen) per day of the last 7 days (mode 1), of this month (2), or per month of this year (3). */
    private JsonArray trend(int mode, Store.Session s) {
        LocalDate today = LocalDate.now();
        List<String> keys = new ArrayList<>();
        if (mode == 3) {
            for (int m = 1; m <= 12; m++) keys.add(String.format("%d-%02d", today.getYear(), m));
        } else {
            LocalDate from = mode == 2 ? today.withDayOfMonth(1) : today.minusDays(6);
            LocalDate to = mode == 2 ? today.withDayOfMonth(today.lengthOfMonth()) : today;
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) keys.add(d.toString());
        }
        JsonArray out = new JsonArray();
        for (String k : keys) {
            long in = 0, exp = 0;
            for (JsonObject e : store.table("bookEntries")) {
                if (!ours(e, s) || !str(e, "date").startsWith(k)) continue;
                if (eq(e, "fee_type", "2")) in += e.get("amount").getAsLong(); else exp += e.get("amount").getAsLong();
            }
            JsonObject o = new JsonObject();
            o.addProperty("date", k);
            o.addProperty("income", in);
            o.addProperty("expenditure", exp);
            out.add(o);
        }
        return out;
    }

    private JsonObject records(Map<String, String> p, Store.Session s) {
        List<JsonObject> rows = new ArrayList<>();
        long in = 0, exp = 0;
        for (JsonObject e : store.table("bookEntries")) {
            if (!ours(e, s)) continue;
            if (p.get("account") != null && !eq(e, "account_id", p.get("account"))) continue;
            if (p.get("fee_type") != null && !eq(e, "fee_type", p.get("fee_type"))) continue;
            if (p.get("date") != null && !within(str(e, "date"), p.get("date"))) continue;
            rows.add(entry(e));
            if (eq(e, "fee_type", "2")) in += e.get("amount").getAsLong(); else exp += e.get("amount").getAsLong();
        }
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "date")).reversed());
        JsonObject o = new JsonObject();
        o.add("data", page(rows, p));
        o.addProperty("income", in);
        o.addProperty("expenditure", exp);
        o.addProperty("total", rows.size());
        return o;
    }

    /** Whether a day is in "start,end" (a month's records) or starts with the date given. */
    private static boolean within(String day, String date) {
        if (!date.contains(",")) return day.startsWith(date);
        String[] r = date.split(",", -1);
        return day.compareTo(r[0]) >= 0 && day.substring(0, Math.min(10, day.length())).compareTo(r[1]) <= 0;
    }

    /** A book entry as the app reads it, with its account, category and shop names. */
    private JsonObject entry(JsonObject e) {
        JsonObject o = e.deepCopy();
        o.addProperty("book_id", e.get("id").getAsLong());
        if (str(e, "date").length() == 10) o.addProperty("date", str(e, "date") + " 00:00:00");
        JsonObject acc = store.byField("fundAccounts", "id", str(e, "account_id"));
        o.addProperty("account_type", str(acc, "account_type"));
        o.addProperty("account_bank", str(acc, "bank"));
        o.addProperty("account_card_num", str(acc, "card_num"));
        JsonObject cat = store.byField("bookCategories", "id", str(e, "category_id"));
        o.addProperty("category", str(cat, "name"));
        o.addProperty("category_icon", str(cat, "icon"));
        JsonObject shop = store.byField("shops", "shop_sn", str(e, "shop_sn"));
        o.addProperty("shop_name", str(shop, "shop_name"));
        JsonObject m = store.byField("accounts", "id", str(e, "employee_uuid"));
        o.addProperty("employee", str(m, "userName"));
        return o;
    }

    /** Keeps an account: a book entry that moves its fund account's balance (income up, expense down). */
    private JsonObject addEntry(JsonObject b, Store.Session s) {
        JsonObject acc = store.byField("fundAccounts", "id", str(b, "account"));
        if (acc == null) throw new Store.Fail(3002, "请选择账户");
        if (store.byField("bookCategories", "id", str(b, "category")) == null) throw new Store.Fail(3003, "请选择分类");
        JsonObject e = new JsonObject();
        e.addProperty("fee_type", num(str(b, "fee_type"), 1));
        e.addProperty("amount", b.get("amount").getAsLong());
        e.addProperty("account_id", acc.get("id").getAsLong());
        e.addProperty("category_id", num(str(b, "category"), 0));
        e.addProperty("shop_sn", str(b, "shop"));
        e.addProperty("employee_uuid", str(b, "employee"));
        e.addProperty("remark", str(b, "remark"));
        e.addProperty("date", b.has("date") ? str(b, "date") : java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        e.addProperty("companyId", s.companyId);
        JsonObject rec = store.insert("bookEntries", e);
        move(acc, rec, 1);
        return entry(rec);
    }

    private void move(JsonObject acc, JsonObject e, int sign) {
        long amount = e.get("amount").getAsLong() * (eq(e, "fee_type", "2") ? 1 : -1) * sign;
        acc.addProperty("balance", acc.get("balance").getAsLong() + amount);
    }

    /** Edits a book entry (book_id): its old amount leaves its account, the new one enters the chosen account. */
    private JsonObject editEntry(JsonObject b) {
        JsonObject e = store.byField("bookEntries", "id", str(b, "book_id"));
        JsonObject acc = store.byField("fundAccounts", "id", str(b, "account"));
        if (e == null) throw new Store.Fail(1404, "记录不存在");
        if (acc == null) throw new Store.Fail(3002, "请选择账户");
        move(store.byField("fundAccounts", "id", str(e, "account_id")), e, -1);
        e.addProperty("fee_type", num(str(b, "fee_type"), 1));
        e.addProperty("amount", b.get("amount").getAsLong());
        e.addProperty("account_id", acc.get("id").getAsLong());
        e.addProperty("category_id", num(str(b, "category"), 0));
        e.addProperty("shop_sn", str(b, "shop"));
        e.addProperty("employee_uuid", str(b, "employee"));
        e.addProperty("remark", str(b, "remark"));
        if (b.has("date")) e.addProperty("date", str(b, "date"));
        move(acc, e, 1);
        return entry(e);
    }

    private JsonArray accounts(String keyword) {
        return rows("fundAccounts", r -> keyword == null || keyword.isEmpty() || String.valueOf(str(r, "bank")).contains(keyword));
    }

    private JsonArray addAccount(JsonObject b) {
        JsonObject a = new JsonObject();
        for (String f : new String[]{"account_type", "bank", "card_num"}) a.addProperty(f, str(b, f));
        a.addProperty("balance", b.has("balance") ? b.get("balance").getAsLong() : 0);
        a.addProperty("logo", "");
        JsonArray out = new JsonArray();
        out.add(store.insert("fundAccounts", a).deepCopy());
        return out;
    }

    private JsonObject accountTypes() {
        JsonObject o = new JsonObject();
        o.add("cash", rows("fundAccountTypes", r -> eq(r, "group", "cash")));
        o.add("eAccount", rows("fundAccountTypes", r -> eq(r, "group", "e")));
        return o;
    }

    /** The session company's members (the team and the book entries' employees). */
    private JsonArray members(Store.Session s) {
        JsonArray out = new JsonArray();
        for (JsonObject m : store.table("members")) {
            if (!eq(m, "companyId", s.companyId)) continue;
            JsonObject acc = store.byField("accounts", "id", str(m, "accountId"));
            JsonObject o = new JsonObject();
            o.addProperty("uuid", str(m, "accountId"));
            o.addProperty("name", str(m, "name"));
            o.addProperty("cellphone", str(acc, "userPhone"));
            o.addProperty("role", str(store.byField("roles", "id", str(m, "roleId")), "name"));
            o.addProperty("avatar", "");
            o.addProperty("type", 1);
            out.add(o);
        }
        return out;
    }

    /** The in/out categories of a fee type under a parent (0: the top ones, each with its children). */
    private JsonArray bookCategories(String feeType, String parent) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = new ArrayList<>(store.table("bookCategories"));
        all.sort(Comparator.comparingInt(r -> num(str(r, "sort"), 0)));
        for (JsonObject r : all) {
            if (!eq(r, "parent_id", parent) || (feeType != null && !eq(r, "fee_type", feeType))) continue;
            JsonObject o = r.deepCopy();
            if ("0".equals(parent)) o.add("child", bookCategories(feeType, str(r, "id")));
            out.add(o);
        }
        return out;
    }

    private JsonObject addBookCategory(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(b, "name"));
        o.addProperty("icon", str(b, "icon"));
        o.addProperty("fee_type", num(str(b, "fee_type"), 1));
        o.addProperty("parent_id", num(str(b, "parent_id"), 0));
        o.addProperty("sort", store.table("bookCategories").size());
        return store.insert("bookCategories", o).deepCopy();
    }

    private static JsonObject sortOf(int i) {
        JsonObject o = new JsonObject();
        o.addProperty("sort", i);
        return o;
    }

    // ---------------------------------------------------------------- goods

    private JsonArray goodsCategories(String parent) {
        JsonArray out = new JsonArray();
        String up = parent == null || parent.isEmpty() ? "0" : parent;
        for (JsonObject r : store.table("goodsCategories")) {
            if (!eq(r, "parent_id", up)) continue;
            JsonObject o = r.deepCopy();
            o.addProperty("child_count", store.table("goodsCategories").stream().filter(x -> eq(x, "parent_id", str(r, "id"))).count());
            out.add(o);
        }
        return out;
    }

    private JsonArray categoryCreate(JsonObject b) {
        String name = str(b, "name");
        if (name == null || name.isEmpty()) throw new Store.Fail(3004, "请输入分类名称");
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("parent_id", str(b, "parent_id") == null || str(b, "parent_id").isEmpty() ? "0" : str(b, "parent_id"));
        o.addProperty("status", 1);
        JsonArray out = new JsonArray();
        JsonObject rec = store.insert("goodsCategories", o);
        rec.addProperty("id", rec.get("id").getAsString());
        out.add(rec.deepCopy());
        return out;
    }

    /** A brand or unit by name: names are unique in their table. */
    private JsonObject named(String table, String name, String taken) {
        if (name == null || name.isEmpty()) throw new Store.Fail(3005, "名称不能为空");
        if (store.byField(table, "name", name) != null) throw new Store.Fail(3006, taken);
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("status", 1);
        JsonObject rec = store.insert(table, o);
        rec.addProperty("id", rec.get("id").getAsString());
        return rec.deepCopy();
    }

    private JsonArray places() {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject s : store.table("goodsSpus")) {
            String place = str(s, "place_name");
            if (place == null || place.isEmpty() || seen.contains(place)) continue;
            seen.add(place);
            JsonObject o = new JsonObject();
            o.addProperty("id", place);
            o.addProperty("name", place);
            out.add(o);
        }
        return out;
    }

    private JsonObject spuCreate(JsonObject b) {
        String name = str(b, "name");
        if (name == null || name.trim().isEmpty()) throw new Store.Fail(3007, "请输入商品标题");
        JsonObject o = new JsonObject();
        for (String f : new String[]{"name", "category_id", "unit_name", "brand_name", "place_name", "headimage", "secondimage", "thirdimage"}) {
            if (b.has(f)) o.add(f, b.get(f));
        }
        o.addProperty("has_attr", num(str(b, "has_attr"), 0));
        o.addProperty("status", 1);
        JsonObject rec = store.insert("goodsSpus", o);
        rec.addProperty("id", rec.get("id").getAsString());
        rec.addProperty("item_no", String.format("SP%05d", rec.get("id").getAsLong()));
        if (rec.has("brand_name") && !str(rec, "brand_name").isEmpty() && store.byField("goodsBrands", "name", str(rec, "brand_name")) == null) {
            named("goodsBrands", str(rec, "brand_name"), "");
        }
        JsonObject out = new JsonObject();
        out.add("id", rec.get("id"));
        out.add("item_no", rec.get("item_no"));
        return out;
    }

    private JsonObject spuInfo(String id) {
        JsonObject s = store.byField("goodsSpus", "id", id);
        if (s == null) throw new Store.Fail(1404, "记录不存在");
        JsonObject o = spu(s);
        o.addProperty("category_name", str(store.byField("goodsCategories", "id", str(s, "category_id")), "name"));
        o.add("attr_group", s.has("attr_group") ? s.get("attr_group") : new JsonArray());
        return o;
    }

    /** An spu with its sku counts and its lowest retail price. */
    private JsonObject spu(JsonObject s) {
        JsonObject o = s.deepCopy();
        long valid = 0, invalid = 0, price = Long.MAX_VALUE;
        for (JsonObject k : store.table("goodsSkus")) {
            if (!eq(k, "spu_id", str(s, "id"))) continue;
            if (num(str(k, "status"), 1) == 1) valid++; else invalid++;
            price = Math.min(price, k.get("retail_price").getAsLong());
        }
        o.addProperty("valid_sku_total", String.valueOf(valid));
        o.addProperty("invalid_sku_total", String.valueOf(invalid));
        o.addProperty("retail_price", price == Long.MAX_VALUE ? 0 : price);
        return o;
    }

    private JsonObject spuList(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.table("goodsSpus")) {
            if (p.get("category_id") != null && !eq(s, "category_id", p.get("category_id"))
                    && !eq(store.byField("goodsCategories", "id", str(s, "category_id")), "parent_id", p.get("category_id"))) continue;
            if (p.get("brand_id") != null && !eq(s, "brand_name", str(store.byField("goodsBrands", "id", p.get("brand_id")), "name"))) continue;
            if (p.get("place_id") != null && !eq(s, "place_name", p.get("place_id"))) continue;
            if (p.get("keyword") != null && !str(s, "name").contains(p.get("keyword"))) continue;
            rows.add(spu(s));
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        JsonObject o = new JsonObject();
        o.add("spus", page(rows, p));
        o.addProperty("total", rows.size());
        return o;
    }

    /** Saves an spu's spec groups, sent as {name, property: [value...]}, as {class, attrs: [{id, name}...]}, each value given an id. */
    private JsonObject attrCreate(JsonObject b) {
        JsonObject s = store.byField("goodsSpus", "id", str(b, "spu_id"));
        if (s == null) throw new Store.Fail(1404, "记录不存在");
        JsonArray groups = new JsonArray();
        int n = 0;
        for (JsonElement g : b.has("attrs") ? b.getAsJsonArray("attrs") : new JsonArray()) {
            JsonObject in = g.getAsJsonObject();
            JsonObject group = new JsonObject();
            group.add("class", in.get("name"));
            JsonArray attrs = new JsonArray();
            for (JsonElement a : in.has("property") ? in.getAsJsonArray("property") : new JsonArray()) {
                JsonObject attr = new JsonObject();
                attr.addProperty("id", str(s, "id") + "-" + (++n));
                attr.add("name", a);
                attrs.add(attr);
            }
            group.add("attrs", attrs);
            groups.add(group);
        }
        s.add("attr_group", groups);
        JsonObject o = new JsonObject();
        o.addProperty("spu_id", str(s, "id"));
        o.add("attr_group", groups);
        return o;
    }

    private JsonArray skuCreate(JsonObject b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.has("skus") ? b.getAsJsonArray("skus") : new JsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject spu = store.byField("goodsSpus", "id", str(in, "spu_id"));
            if (spu == null) throw new Store.Fail(1404, "记录不存在");
            JsonObject k = in.deepCopy();
            k.remove("id");
            if (!k.has("name") || str(k, "name").isEmpty()) k.addProperty("name", str(spu, "name"));
            k.addProperty("unit_name", str(spu, "unit_name"));
            k.addProperty("attr_names", attrNames(spu, str(k, "attr_ids")));
            k.addProperty("inventory_total", 0);
            k.addProperty("status", 1);
            for (String f : new String[]{"retail_price", "unit_cost_price", "inventory_min", "inventory_max"}) if (!k.has(f)) k.addProperty(f, 0);
            JsonObject rec = store.insert("goodsSkus", k);
            rec.addProperty("id", rec.get("id").getAsString());
            rec.addProperty("sku_id", rec.get("id").getAsString());
            if (!rec.has("code") || str(rec, "code").isEmpty()) rec.addProperty("code", String.format("SKU%05d", rec.get("id").getAsLong()));
            out.add(rec.deepCopy());
        }
        return out;
    }

    /** The spec values (joined by ",") of an sku's attr ids ("id_id"), from its spu's spec groups. */
    private static String attrNames(JsonObject spu, String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split("_")) {
            for (JsonElement g : spu.has("attr_group") ? spu.getAsJsonArray("attr_group") : new JsonArray()) {
                for (JsonElement a : g.getAsJsonObject().getAsJsonArray("attrs")) {
                    if (id.equals(str(a.getAsJsonObject(), "id"))) names.add(str(a.getAsJsonObject(), "name"));
                }
            }
        }
        return String.join(",", names);
    }

    /** Skus to pick for a stock movement: by category (of the spu), keyword; search_type 2 (out) only skus in stock. */
    private JsonObject skuSearch(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : store.table("goodsSkus")) {
            JsonObject spu = store.byField("goodsSpus", "id", str(k, "spu_id"));
            if (spu == null) continue;
            if (p.get("category") != null && !eq(spu, "category_id", p.get("category"))) continue;
            if (p.get("keyword") != null && !str(k, "name").contains(p.get("keyword")) && !str(spu, "name").contains(p.get("keyword"))) continue;
            JsonObject o = k.deepCopy();
            o.addProperty("headimage", str(spu, "headimage"));
            rows.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", page(rows, p));
        o.addProperty("total", rows.size());
        return o;
    }

    // ---------------------------------------------------------------- stock

    /** Books a stock-in: each sku's stock rises by its quantity; a paid part is an expense of the chosen account. */
    private JsonObject stockIn(JsonObject b, Store.Session s) {
        JsonArray goods = b.has("stock_goods") ? b.getAsJsonArray("stock_goods") : new JsonArray();
        if (goods.size() == 0) throw new Store.Fail(3008, "请选择商品");
        List<JsonObject> skus = skus(goods);
        for (int i = 0; i < goods.size(); i++) {
            JsonObject k = skus.get(i);
            k.addProperty("inventory_total", k.get("inventory_total").getAsLong() + goods.get(i).getAsJsonObject().get("quantity").getAsLong());
        }
        JsonObject rec = move("in", b, goods);
        long paid = b.has("paid") ? b.get("paid").getAsLong() : 0;
        JsonObject acc = store.byField("fundAccounts", "id", str(b, "account_id"));
        if (paid > 0 && acc != null) {
            JsonObject e = new JsonObject();
            e.addProperty("fee_type", 1);
            e.addProperty("amount", paid);
            e.addProperty("account_id", acc.get("id").getAsLong());
            e.addProperty("remark", "入库 " + str(rec, "serial_number"));
            e.addProperty("date", LocalDate.now().toString());
            e.addProperty("companyId", s.companyId);
            move(acc, store.insert("bookEntries", e), 1);
        }
        return rec.deepCopy();
    }

    /** Books a stock-out; a quantity above a sku's stock refuses the whole movement. */
    private JsonObject stockOut(JsonObject b) {
        JsonArray goods = b.has("goods") ? b.getAsJsonArray("goods") : new JsonArray();
        if (goods.size() == 0) throw new Store.Fail(3008, "请选择商品");
        List<JsonObject> skus = skus(goods);
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getAsJsonObject().get("quantity").getAsLong() > skus.get(i).get("inventory_total").getAsLong()) {
                throw new Store.Fail(3009, "商品" + str(skus.get(i), "name") + "库存不足，当前库存" + skus.get(i).get("inventory_total").getAsLong());
            }
        }
        for (int i = 0; i < goods.size(); i++) {
            JsonObject k = skus.get(i);
            k.addProperty("inventory_total", k.get("inventory_total").getAsLong() - goods.get(i).getAsJsonObject().get("quantity").getAsLong());
        }
        return move("out", b, goods).deepCopy();
    }

    private List<JsonObject> skus(JsonArray goods) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement g : goods) {
            JsonObject k = store.byField("goodsSkus", "id", str(g.getAsJsonObject(), "goods_sku_id"));
            if (k == null) throw new Store.Fail(1404, "商品不存在");
            out.add(k);
        }
        return out;
    }

    private JsonObject move(String type, JsonObject b, JsonArray goods) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        for (String f : new String[]{"in_type", "out_type", "supplier_uuid", "supplier_name", "supplier_phone", "supplier_contact",
                "item_quantity", "total_quantity", "total_pay", "paid", "total_price", "account_id", "operator", "remark"}) {
            if (b.has(f)) m.add(f, b.get(f));
        }
        if (!m.has("total_price")) {
            long total = 0;
            for (JsonElement g : goods) total += g.getAsJsonObject().has("total_price") ? g.getAsJsonObject().get("total_price").getAsLong() : 0;
            m.addProperty("total_price", total);
        }
        m.add("goods", goods);
        m.addProperty("create_at", java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        JsonObject rec = store.insert("stockMoves", m);
        rec.addProperty("serial_number", (type.equals("in") ? "RK" : "CK") + String.format("%06d", rec.get("id").getAsLong()));
        return rec;
    }

    private JsonObject moves(String type, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.table("stockMoves")) {
            if (!eq(m, "type", type)) continue;
            if (p.get("keyword") != null && !p.get("keyword").isEmpty() && !str(m, "serial_number").contains(p.get("keyword"))) continue;
            if (p.get("creator") != null && !eq(m, "operator", p.get("creator"))) continue;
            JsonObject o = m.deepCopy();
            o.remove("goods");
            o.addProperty("id", str(m, "id"));
            o.addProperty("in_id", str(m, "id"));
            o.addProperty("oper_time", str(m, "create_at"));
            rows.add(o);
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> Long.parseLong(str(r, "id"))).reversed());
        JsonObject o = new JsonObject();
        o.add("data", page(rows, p));
        o.addProperty("total", rows.size());
        return o;
    }

    private JsonObject stockDetail(String type, String id) {
        JsonObject m = store.byField("stockMoves", "id", id);
        if (m == null || !eq(m, "type", type)) throw new Store.Fail(1404, "记录不存在");
        JsonObject o = m.deepCopy();
        o.remove("goods");
        o.addProperty("in_type_int", num(str(m, "in_type"), 0));
        JsonObject acc = store.byField("fundAccounts", "id", str(m, "account_id"));
        o.addProperty("account_bank", str(acc, "bank"));
        o.addProperty("account_card_num", str(acc, "card_num"));
        JsonArray datas = new JsonArray();
        for (JsonElement g : m.getAsJsonArray("goods")) {
            JsonObject k = store.byField("goodsSkus", "id", str(g.getAsJsonObject(), "goods_sku_id"));
            JsonObject spu = store.byField("goodsSpus", "id", str(k, "spu_id"));
            JsonObject d = new JsonObject();
            d.addProperty("goods_name", str(spu, "name"));
            d.addProperty("brand_name", str(spu, "brand_name"));
            d.addProperty("unit_name", str(spu, "unit_name"));
            d.addProperty("attr_names", str(k, "attr_names"));
            d.addProperty("sku_code", str(k, "code"));
            d.addProperty("spu_id", str(k, "spu_id"));
            d.add("quantity", g.getAsJsonObject().get("quantity"));
            d.addProperty("total_price", g.getAsJsonObject().has("total_price") ? g.getAsJsonObject().get("total_price").getAsLong() : 0);
            datas.add(d);
        }
        o.add("datas", datas);
        return o;
    }

    /** A sku's stock line: quantity, cost, its spu's brand, unit and cover, and its warning type (1 below the minimum, 2 above the maximum). */
    private JsonObject line(JsonObject k) {
        JsonObject spu = store.byField("goodsSpus", "id", str(k, "spu_id"));
        long q = k.get("inventory_total").getAsLong();
        long min = k.get("inventory_min").getAsLong(), max = k.get("inventory_max").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("sku", str(k, "code"));
        o.addProperty("spu", str(k, "spu_id"));
        o.addProperty("name", str(spu, "name"));
        o.addProperty("brand_name", str(spu, "brand_name"));
        o.addProperty("unit", str(spu, "unit_name"));
        o.addProperty("spec", str(k, "attr_names"));
        o.addProperty("cover_image", str(spu, "headimage"));
        o.addProperty("quantity", String.valueOf(q));
        o.addProperty("cost_price_str", yuan(k.get("unit_cost_price").getAsLong()));
        o.addProperty("inventory_min", String.valueOf(min));
        o.addProperty("inventory_max", String.valueOf(max));
        o.addProperty("warning_type", q < min ? 1 : max > 0 && q > max ? 2 : 0);
        o.addProperty("category_id", str(spu, "category_id"));
        o.addProperty("cost", k.get("unit_cost_price").getAsLong());
        return o;
    }

    private JsonObject snapshot(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : store.table("goodsSkus")) {
            JsonObject o = line(k);
            if ("0".equals(p.get("zero_visible")) && "0".equals(str(o, "quantity"))) continue;
            if (p.get("category") != null && !eq(o, "category_id", p.get("category"))) continue;
            if (p.get("goods") != null && !p.get("goods").isEmpty() && !String.valueOf(str(o, "name")).contains(p.get("goods"))) continue;
            rows.add(o);
        }
        if (p.get("order_by") != null) {
            Comparator<JsonObject> c = Comparator.comparingLong(r -> "quantity".equals(p.get("order_by")) ? Long.parseLong(str(r, "quantity")) : r.get("cost").getAsLong());
            rows.sort("desc".equals(p.get("sort")) ? c.reversed() : c);
        }
        JsonObject data = new JsonObject();
        data.add("list", page(rows, p));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("total", rows.size());
        return o;
    }

    private JsonObject warning(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : store.table("goodsSkus")) {
            JsonObject o = line(k);
            int w = o.get("warning_type").getAsInt();
            if (w == 0 || (p.get("warning_type") != null && !p.get("warning_type").equals(String.valueOf(w)))) continue;
            rows.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", page(rows, p));
        o.addProperty("total", rows.size());
        return o;
    }

    /** The stock overview: pieces in stock over all skus, and how many skus are above or below their limits. */
    private JsonObject kanban() {
        long total = 0;
        int above = 0, below = 0;
        for (JsonObject k : store.table("goodsSkus")) {
            JsonObject o = line(k);
            total += Long.parseLong(str(o, "quantity"));
            if (o.get("warning_type").getAsInt() == 1) below++;
            if (o.get("warning_type").getAsInt() == 2) above++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("sku", String.valueOf(total));
        o.addProperty("warning_above", above);
        o.addProperty("warning_bellow", below);
        return o;
    }

    // ---------------------------------------------------------------- suppliers (CRM host)

    private JsonObject suppliers(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table("suppliers")) {
            String key = p.get("search");
            if (key != null && !key.isEmpty() && !str(r, "supplierName").contains(key) && !String.valueOf(str(r, "linkName")).contains(key)) continue;
            rows.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("data", page(rows, p));
        o.addProperty("total", rows.size());
        return o;
    }

    private JsonElement addSupplier(JsonObject b) {
        String name = str(b, "supplierName");
        if (name == null || name.isEmpty()) throw new Store.Fail(3010, "请输入供应商名称");
        if (store.byField("suppliers", "supplierName", name) != null) throw new Store.Fail(3011, "供应商已存在");
        JsonObject o = new JsonObject();
        o.addProperty("supplierName", name);
        o.addProperty("linkName", str(b, "linkName"));
        o.addProperty("phone", str(b, "celephone"));
        o.addProperty("shortName", str(b, "shortName"));
        o.addProperty("addr", str(b, "addr"));
        JsonObject rec = store.insert("suppliers", o);
        rec.addProperty("supplierId", "S" + rec.get("id").getAsString());
        return null;
    }

    // ---------------------------------------------------------------- helpers

    /** Whether a shop, order or book entry is the session company's. */
    private static boolean ours(JsonObject r, Store.Session s) {
        return eq(r, "companyId", s.companyId);
    }

    private JsonArray rows(String table, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonObject r : store.table(table)) if (keep.test(r)) out.add(r.deepCopy());
        return out;
    }

    /** One page (page, size; size 0 or none: all) of the rows. */
    private static JsonArray page(List<JsonObject> rows, Map<String, String> p) {
        int size = num(p.get("size"), 0);
        int page = Math.max(1, num(p.get("page"), 1));
        JsonArray out = new JsonArray();
        for (int i = size == 0 ? 0 : (page - 1) * size; i < rows.size() && (size == 0 || i < page * size); i++) out.add(rows.get(i).deepCopy());
        return out;
    }

    private void update(String table, String id, JsonObject b, String... fields) {
        JsonObject r = store.byField(table, "id", id);
        if (r == null) throw new Store.Fail(1404, "记录不存在");
        for (String f : fields) if (b.has(f)) r.add(f, b.get(f));
    }

    private static JsonObject obj(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static JsonObject copy(Map<String, String> p, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.addProperty(f, p.get(f));
        return o;
    }

    private static String str(JsonObject o, String f) {
        return Store.str(o, f);
    }

    private static boolean eq(JsonObject o, String f, String v) {
        String x = str(o, f);
        return x != null && v != null && (x.equals(v) || x.replaceAll("\\.0$", "").equals(v));
    }

    private static int num(String v, int dflt) {
        try {
            return v == null || v.isEmpty() ? dflt : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String yuan(long fen) {
        return String.format("%.2f", fen / 100.0);
    }
}
