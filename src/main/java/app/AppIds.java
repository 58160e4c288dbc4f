package app;

import com.instagram.feed.maker.storyart.creator.R;

/**
 * View ids that the adapters look up in their row layouts.
 */
public final class AppIds
{
    public static final int ivPreview = R.id.ivPreview;
    public static final int llMain = R.id.llMain;
    public static final int recycler_view_list = R.id.recycler_view_list;
    public static final int tvCatName = R.id.tvCatName;
    public static final int tvViewAll = R.id.tvViewAll;
}
