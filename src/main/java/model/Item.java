/*
 * Realm model holding an Album reference and seven boolean flags, each set and read through a pair
 * of single-letter interface methods. The constructor sets nothing beyond the m_2 check, so every
 * flag starts false and category starts null.
 */
package model;

import io.realm.c0_2;
import io.realm.internal.m_2;
import io.realm.s0_2;

public class Item extends c0_2 implements s0_2 {

    private Album category;
    private boolean visible;
    private boolean enabled;
    private boolean locked;
    private boolean hidden;
    private boolean selected;
    private boolean pinned;
    private boolean archived;

    public Item() {
        if (this instanceof m_2) {
            ((m_2)this).l();
        }
    }

    /**
     * c sets the Album that d returns; it is the only reference field here.
     */
    @Override
    public void c(Album category) {
        this.category = category;
    }

    @Override
    public Album d() {
        return category;
    }

    /**
     * Setter/getter pairs by field: f/n enabled, g/t selected, h/p visible, k/j locked, q/i
     * pinned, s/m archived, v/o hidden. When changing one side, match it against this pairing
     * rather than the letter order.
     */
    @Override
    public void f(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void g(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void h(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean i() {
        return pinned;
    }

    @Override
    public boolean j() {
        return locked;
    }

    @Override
    public void k(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean m() {
        return this.archived;
    }

    @Override
    public boolean n() {
        return enabled;
    }

    @Override
    public boolean o() {
        return hidden;
    }

    @Override
    public boolean p() {
        return visible;
    }

    @Override
    public void q(boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public void s(boolean archived) {
        this.archived = archived;
    }

    @Override
    public boolean t() {
        return selected;
    }

    @Override
    public void v(boolean hidden) {
        this.hidden = hidden;
    }

}
