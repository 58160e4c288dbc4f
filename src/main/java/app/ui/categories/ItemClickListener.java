package app.ui.categories;

import android.view.View;

/**
 * Reports a click on a card of a category's grid as the adapter's category row and the card's index.
 */
public final class ItemClickListener implements View.OnClickListener
{
    public final ItemCardAdapter adapter;
    public final int i;

    public ItemClickListener(ItemCardAdapter adapter, int i)
    {
        this.adapter = adapter;
        this.i = i;
    }

    @Override
    public void onClick(View view)
    {
        adapter.listener.onViewAllClick(adapter.id, i);
    }
}
