/*
 * Holds two int values fixed by the constructor, with no getters or setters.
 */
package com.ralnedor.pms.bean;

/**
 * 海报卡片页中的一页（CardPagerAdapter 只按个数建页，内容来自房源）。
 */
public class CardItem {
    private int title;
    private int text;

    public CardItem(int title, int text) {
        this.title = title;
        this.text = text;
    }
}
