/*
 * Keeps one row as two insertion-ordered maps that share keys, one from key to value and one from
 * key to display label, and setValue writes both together. getSecondLabel and getSecondValue find
 * a key by its position in the value map's order using getNthKey, then look that key up. Both
 * getters return the live maps, so writes through them can put the two maps out of step.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 封装单行数据 + 数据标签（即键名与显示名的映射）
 */
public class DynamicDataRow {

    // 保存键值数据
    private final LinkedHashMap<String, Object> data = new LinkedHashMap<>();

    // 保存键名到显示名的映射
    private final LinkedHashMap<String, String> columnLabels = new LinkedHashMap<>();

    /**
     * Writing an existing key again replaces its value and label but keeps its original position,
     * because re-inserting into a LinkedHashMap does not change its order.
     */
    public void setValue(String key, Object value, String label) {
        data.put(key, value);
        columnLabels.put(key, label);
    }

    public Object getValue(String key) {
        return data.get(key);
    }

    public String getLabel(String key) {
        return columnLabels.get(key);
    }

    public LinkedHashMap<String, Object> getData() {
        return data;
    }

    public LinkedHashMap<String, String> getColumnLabels() {
        return columnLabels;
    }

    public String getFirstLabel(){
        if (columnLabels == null || columnLabels.isEmpty()) {
            return null;
        }
        // 获取第一个元素的 label
        return columnLabels.values().iterator().next();
    }
    /**
     * 获取第二列（按插入顺序）的 label
     */
    public String getSecondLabel() {
        String firstKey = getNthKey(1); // 获取第二个 key（索引从 0 开始）
        if (firstKey == null) {
            return null;
        }
        return columnLabels.get(firstKey);
    }

    /**
     * 获取第二列的值
     */
    public Object getSecondValue() {
        String firstKey = getNthKey(1);
        if (firstKey == null) {
            return null;
        }
        return data.get(firstKey);
    }

    /**
     * 获取 data LinkedHashMap 中第 n 个 key（索引从 0 开始）
     *
     * @param n 第几个 key，例如 0 表示第一个，1 表示第二个
     * @return 第 n 个 key，若不存在则返回 null
     */
    public String getNthKey(int n) {
        // Example: after setValue("a",1,"A") and setValue("b",2,"B"), n=1 returns "b"; with only
        // one entry, or with n=5, the loop finishes and null is returned.
        if (n < 0 || data == null || data.isEmpty()) {
            return null;
        }
        int index = 0;
        for (String key : data.keySet()) {
            if (index == n) {
                return key;
            }
            index++;
        }
        return null;
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String key = entry.getKey();
            String label = columnLabels.get(key);
            sb.append(label).append(" (--").append(key).append("--): ").append(entry.getValue()).append("\n");
        }
        return sb.toString();
    }
}
