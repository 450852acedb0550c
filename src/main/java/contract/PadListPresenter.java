/*
 * One-method contract for a presenter that loads the pad list.
 */
package contract;

public interface PadListPresenter {
    void loadPadList();
}
