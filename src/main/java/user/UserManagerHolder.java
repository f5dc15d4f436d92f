/*
 * Holds the one UserManager shared across the process, created when this class first loads.
 */
package user;

public abstract class UserManagerHolder {
    public static final UserManager INSTANCE = new UserManager();
}
