/*
 * An interface with no members, so implementing it adds nothing to a type.
 */
package app.presenter.contract;

public interface EmptyContract {
}
