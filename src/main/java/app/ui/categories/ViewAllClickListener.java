package app.ui.categories;

import android.view.View;

/**
 * Reports a click on a row's view-all link as the row with card -1 (no card).
 */
public final class ViewAllClickListener implements View.OnClickListener
{
    public final CategoryAdapter adapter;
    public final int position;

    public ViewAllClickListener(CategoryAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The row position serves as the category index; -1 tells the big cards not to scroll.
        adapter.onViewAllClickListener.onViewAllClick(position, -1);
    }
}
