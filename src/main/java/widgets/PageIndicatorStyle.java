/*
 * An IndicatorStyle with final fields holding a pages array and fixed dimensions. The private
 * constructor leaves create as the only way in, and create sets width and height to 1 and stroke
 * width to 3.
 */
package widgets;

import pageindicator.IndicatorStyle;

public class PageIndicatorStyle implements IndicatorStyle {
    
    private final int[] pages;
    private final float width, height, strokeWidth;
    
    private PageIndicatorStyle(int[] pages, float width, float height, float strokeWidth) {
        this.pages = pages;
        this.width = width;
        this.height = height;
        this.strokeWidth = strokeWidth;
    }
    
    public static IndicatorStyle create(int[] pages) {
        return new PageIndicatorStyle(pages, 1.0f, 1.0f, 3.0f);
    }
    
    @Override
    public float getStrokeWidth() {
        return strokeWidth;
    }
    
    @Override
    public float getHeight() {
        return height;
    }
    
    @Override
    public int[] getPages() {
        // Returns the array passed to create, not a copy, so later changes to that array show
        // here.
        return pages;
    }
    
    @Override
    public float getWidth() {
        return width;
    }
}
