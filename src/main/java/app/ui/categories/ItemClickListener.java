package app.ui.categories;

import android.view.View;

/**
 * Reports a click on a card of a category's grid as the adapter's category row and the card's index.
 */
public final class ItemClickListener implements View.OnClickListener
{
    public final ItemCardAdapter adapter;
    public final int position;

    public ItemClickListener(ItemCardAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Uses the same callback as view-all but passes the card index, so the big cards open
        // scrolled to this card.
        adapter.listener.onViewAllClick(adapter.id, position);
    }
}
