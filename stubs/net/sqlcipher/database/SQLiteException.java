package net.sqlcipher.database;

/**
 * Stand-in for SQLCipher's SQLiteException (see SQLiteDatabase). The stand-in database turns
 * android.database.sqlite.SQLiteException into this type, so code catching it keeps working.
 */
public class SQLiteException extends RuntimeException {

    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
