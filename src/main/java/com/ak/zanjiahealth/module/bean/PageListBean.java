package com.ak.zanjiahealth.module.bean;

/**
 * Paged result of IServiceAPI list calls, typed by its item; no code reads its fields.
 */
public class PageListBean<T> {
}
