package app.ui.categories;

import java.util.ArrayList;

/**
 * One category row: its name and its cards.
 */
public final class CategoryItem
{
    public final String name;
    public final ArrayList<CardItem> cards;

    public CategoryItem(String name, ArrayList<CardItem> cards)
    {
        this.name = name;
        // Keeps the caller's list itself, so later changes to it show here.
        this.cards = cards;
    }
}
