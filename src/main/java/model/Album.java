/*
 * Realm model holding a label and a y_2 list of Post photos, read through e and r. The constructor
 * calls l when the object is an m_2, then sets a new empty list.
 */
package model;

import io.realm.c0_2;
import io.realm.internal.m_2;
import io.realm.y0_2;
import io.realm.y_2;

public class Album extends c0_2 implements y0_2 {

    private String label;
    private y_2<Post> photos;

    public Album() {
        if (this instanceof m_2) {
            ((m_2)this).l();
        }
        setPhotos(new y_2<Post>());
    }

    @Override
    public String e() {
        return label;
    }

    @Override
    public y_2 r() {
        return photos;
    }

    public void setPhotos(y_2 photos) {
        this.photos = photos;
    }

}
