package app.ui.categories;

/**
 * One card: the URL of its preview image.
 */
public final class CardItem
{
    /**
     * This is used as given; a test passes a plain file path here.
     */
    public final String imageUrl;

    public CardItem(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }
}
