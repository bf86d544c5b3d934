/*
 * Realm model holding a title, an Album author and a g0_2 comments collection of Album. a reads
 * the title and c/d write and read the author; the title has no setter here.
 */
package model;

import io.realm.c0_2;
import io.realm.g0_2;
import io.realm.internal.m_2;
import io.realm.u0_2;

public class Post extends c0_2 implements u0_2 {

    private String title;
    private Album author;
    /**
     * Package-private, unlike the other fields, so code in the model package can read it directly.
     */
    g0_2<Album> comments;

    public Post() {
        if (this instanceof m_2) {
            ((m_2)this).l();
        }
        // Explicitly left null rather than given an empty collection, unlike the list fields of
        // the other models.
        setComments(null);
    }

    @Override
    public String a() {
        return title;
    }

    @Override
    public void c(Album author) {
        this.author = author;
    }

    @Override
    public Album d() {
        return author;
    }

    public void setComments(g0_2 comments) {
        this.comments = comments;
    }
}
