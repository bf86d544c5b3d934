/*
 * Realm model holding an int count and a y_2 list of Item tags, read through a and b. The
 * constructor calls l for m_2 instances, then sets count to 0 and an empty list.
 */
package model;

import io.realm.c0_2;
import io.realm.internal.m_2;
import io.realm.w0_2;
import io.realm.y_2;

public class Counter extends c0_2 implements w0_2 {

    private int count;
    private y_2<Item> tags;

    public Counter() {
        if (this instanceof m_2) {
            ((m_2)this).l();
        }
        setCount(0);
        setTags(new y_2<>());
    }

    @Override
    public int a() {
        return count;
    }

    @Override
    public y_2 b() {
        return tags;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTags(y_2 tags) {
        this.tags = tags;
    }
}
