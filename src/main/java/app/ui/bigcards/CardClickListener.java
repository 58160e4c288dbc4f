package app.ui.bigcards;

import android.view.View;

/**
 * Reports a click on a big card to the adapter's OnItemClickListener with the card's position.
 */
public final class CardClickListener implements View.OnClickListener
{
    public final BigCardAdapter adapter;
    public final int position;

    public CardClickListener(BigCardAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The listener is read at click time, so it must be set before the first click.
        adapter.onItemClickListener.onItemClick(position);
    }
}
