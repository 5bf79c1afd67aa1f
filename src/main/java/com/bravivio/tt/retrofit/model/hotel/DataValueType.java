package com.bravivio.tt.retrofit.model.hotel;

/**
 * Desc  数据类型
 */
public enum DataValueType {
    // 普通数字类型
    NORMAL,
    // 表示金额类型
    MONEY,
    // 表示百分比类型
    PERCENTAGE
}
