/*
 * Realm model holding a name and a y_2 list of Item entries, read through e and b. The constructor
 * calls l when the object is an m_2, then sets an empty list.
 */
package model;

import io.realm.c0_2;
import io.realm.internal.m_2;
import io.realm.q0_2;
import io.realm.y_2;

public class Category extends c0_2 implements q0_2 {

    private String name;
    private y_2<Item> items;

    public Category() {
        if (this instanceof m_2) {
            ((m_2)this).l();
        }
        setItems(new y_2<>());
    }

    @Override
    public y_2 b() {
        return items;
    }

    @Override
    public String e() {
        return name;
    }

    public void setItems(y_2 items) {
        this.items = items;
    }
}
