/*
 * Supplies ContactUsScreen objects through one shared factory object reached via getInstance(),
 * while get() and newInstance() build a new screen on every call.
 */
package app.contactus2;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<ContactUsScreen> {

    private static final class SingletonHolder {
        /**
         * Created on the first getInstance() call, when SingletonHolder is first initialised, so
         * creation is lazy and happens once.
         */
        private  static final SingletonFactory INSTANCE = new SingletonFactory();

        static SingletonFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SingletonFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static ContactUsScreen newInstance() {
        return new ContactUsScreen();
    }

    @Override
    public ContactUsScreen get() {
        return newInstance();
    }
}
