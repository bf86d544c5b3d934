/*
 * Factory with no dependencies that returns a new ReceiptViewModel on every get. create hands out
 * one shared factory, held in a nested holder class and created when that class is first loaded.
 */
package providers;

import factory.Factory;

public final class SimpleStateFactory implements Factory<ReceiptViewModel> {

  @Override
  public ReceiptViewModel get() {
    return newInstance();
  }

  public static SimpleStateFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static ReceiptViewModel newInstance() {
    return new ReceiptViewModel();
  }

  private static final class SingletonHolder {
    private static final SimpleStateFactory INSTANCE = new SimpleStateFactory();
  }
}
