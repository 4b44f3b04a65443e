package com.elvetra.barablah.bean.responseBean;

/**
 * @because 教材分类树
 */
public class MaterialCatTreeResponse {
}
