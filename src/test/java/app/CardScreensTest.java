/*
 * Robolectric tests that drive MainActivity against the real categories.json asset and its
 * layouts. Each test gets a fresh category-list activity and its RecyclerView from the instance
 * fields. show() swaps in a CategoryAdapter built from the test's own data and lays it out
 * synchronously. The click test follows the intents the adapters produce into a second, big-card
 * activity started from the captured intent.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.instagram.feed.maker.storyart.creator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.ui.categories.CardItem;
import app.ui.categories.CategoryAdapter;
import app.ui.categories.CategoryItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics make Bitmap compression, decoding and getPixel work on real pixel data, which
 * the image-loading test reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardScreensTest
{
    /**
     * JUnit builds a new instance for each test, so every test starts from its own activity
     * launched with no extras, that is, on the category list.
     */
    private final MainActivity main = start(null);
    private final RecyclerView list = list(main);

    private static MainActivity start(Intent intent)
    {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static RecyclerView list(MainActivity activity)
    {
        // The RecyclerView that onCreate passes to setContentView is the only child of the content
        // frame.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View row(RecyclerView list, int position)
    {
        // Returns null for a position the layout manager has not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private void show(CategoryItem... categories)
    {
        // A null varargs array becomes a null list, which the adapter must treat as zero rows.
        list.setAdapter(new CategoryAdapter(main, categories == null ? null : new ArrayList<>(List.of(categories))));
        // Lays out at once, before the main looper can deliver a loaded image.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Without this explicit 320x400 pass, no rows would exist until a frame is drawn.
        list.layout(0, 0, 320, 400);
    }

    @Test
    public void mainScreenShowsTheDataFileCategoriesWithTheirCards()
    {
        // The asset holds three categories, and only the first two are checked here.
        assertEquals(3, list.getAdapter().getItemCount());
        String[] names = {"Warm", "Cool"};
        // Row backgrounds alternate by position, white for row 0 and a light grey for row 1.
        int[] backgrounds = {Color.WHITE, 0xFFF8F8F8};
        for (int position = 0; position < 2; position++)
        {
            View row = row(list, position);
            assertEquals(names[position], ((TextView) row.findViewById(R.id.tvCatName)).getText().toString());
            assertEquals(backgrounds[position], ((ColorDrawable) row.findViewById(R.id.llMain).getBackground()).getColor());
            GridLayoutManager grid = (GridLayoutManager) ((RecyclerView) row.findViewById(R.id.recycler_view_list)).getLayoutManager();
            assertEquals(2, grid.getSpanCount());
            assertEquals(GridLayoutManager.HORIZONTAL, grid.getOrientation());
            // Warm has 4 cards and Cool has 3, giving 4 - 0 and 4 - 1.
            assertEquals(4 - position, grid.getItemCount());
        }
    }

    @Test
    public void cardShowsSpinnerWhileItsImageLoadsThenTheImage() throws Exception
    {
        // An 8x8 red PNG in the cache directory gives the card a local path for the loader to
        // decode.
        File png = new File(main.getCacheDir(), "card.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<CardItem> cards = new ArrayList<>(List.of(new CardItem(png.getPath())));
        show(new CategoryItem("Test", cards));
        ImageView image = row(list, 0).findViewById(R.id.ivPreview);
        // The spinner is already showing because layout ran before any load result could be
        // posted.
        assertTrue(((CircularProgressDrawable) image.getDrawable()).isRunning());
        // The loop polls at most 100 times at 20 ms, roughly two seconds, and idles the main
        // looper so a posted bitmap gets delivered.
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++)
        {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Color.RED, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void clicksOpenTheCategoryBigCardsAndNameThePickedCard()
    {
        View row = row(list, 1);
        // Row 1 is Cool, so view-all sends category 1 with card -1.
        row.findViewById(R.id.tvViewAll).performClick();
        Intent viewAll = shadowOf(main).getNextStartedActivity();
        assertEquals(1, viewAll.getIntExtra("category", 0));
        assertEquals(-1, viewAll.getIntExtra("card", 0));

        // This clicks the third card of Cool's grid, so the intent carries card 2.
        row(row.findViewById(R.id.recycler_view_list), 2).performClick();
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(1, card.getIntExtra("category", 0));
        assertEquals(2, card.getIntExtra("card", 0));

        // The big cards open scrolled to the last card, which lies below the first screenful.
        RecyclerView bigCards = list(start(card));
        // The big-card screen shows all of Cool's three cards.
        assertEquals(3, bigCards.getAdapter().getItemCount());
        row(bigCards, 2).performClick();
        // The toast text is the clicked card's imageUrl taken straight from the asset.
        assertEquals("file:///android_asset/cards/indigo.png", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nullCategoryListShowsNoRowsAndEmptyCardListAnEmptyRow()
    {
        show((CategoryItem[]) null);
        // With a null list, no rows are laid out.
        assertEquals(0, list.getChildCount());
        show(new CategoryItem("Empty", new ArrayList<>()));
        assertEquals(1, list.getChildCount());
        // An empty card list still produces a row, but its grid has no children.
        assertEquals(0, ((RecyclerView) row(list, 0).findViewById(R.id.recycler_view_list)).getChildCount());
    }
}
