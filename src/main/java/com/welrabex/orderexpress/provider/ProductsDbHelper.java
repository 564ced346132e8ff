/*
 * Installs a prebuilt SQLite products database from the app assets by copying it over the app's
 * database file, then serves it through SQLiteOpenHelper. createDatabase must run before any
 * query. It copies when the file is missing or when the version stored in shared preferences is
 * below 22, then records 22. Each copy ends by running the items updater with this helper.
 */
package com.welrabex.orderexpress.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.upgrade.ProductsOrderAndInventoryItemsUpdater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ProductsDbHelper extends SQLiteOpenHelper {

	private static final String DATABASES_PATH = "/databases/";
	private static final String DATA_PATH = "/data/data/";
	private static final String DB_NAME = "products.SQLite";

	private final Context myContext;

	SharedPreferencesManager preferencesManager;
	String fullDatabasePath;

	public ProductsDbHelper(final Context context) {
		super(context, DB_NAME, null, 22);
		myContext = context;
		preferencesManager = SharedPreferencesManager.sharedInstance(context);
		setFullDatabasePath(Build.VERSION.SDK_INT);
	}

	/**
	 * Both callbacks are empty because the schema and data come from the copied asset file.
	 */
	@Override
	public void onCreate(final SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
	}

	public void createDatabase() throws IOException {
		boolean dbExist = databaseExists();

		if (!dbExist || 22 > preferencesManager.getProductDatabaseVersion()) {
			// Opening and closing once lets the framework create the databases directory and
			// release its connection before the file there is overwritten.
			this.getReadableDatabase();
			this.close();

			copyDatabase();

			preferencesManager.setProductDatabaseVersion(22);
		}
	}

	/**
	 * API 17 and later use the app's data directory; earlier ones build
	 * /data/data/<package>/databases/ from the package name.
	 */
	void setFullDatabasePath(int sdkVersion) {
		String filePathString = sdkVersion >= 17 ?
				myContext.getApplicationInfo().dataDir + DATABASES_PATH :
				(DATA_PATH + myContext.getPackageName() + DATABASES_PATH);
		fullDatabasePath = filePathString + DB_NAME;
	}

	private boolean databaseExists() {
		File dbFile = new File(fullDatabasePath);
		return dbFile.exists();
	}

	private void copyDatabase() throws IOException {
		InputStream dbInputStream = myContext.getAssets().open(DB_NAME);

		OutputStream dbOutputStream = new FileOutputStream(fullDatabasePath);

		try {
			byte[] buffer = new byte[1024];
			int length;
			// Copies in 1024-byte chunks until read reports no more bytes.
			while ((length = dbInputStream.read(buffer)) > 0) {
				dbOutputStream.write(buffer, 0, length);
			}
			dbOutputStream.flush();
		} finally {
			// Both streams close and the updater runs even when the copy loop throws.
			dbOutputStream.close();
			dbInputStream.close();

			ProductsOrderAndInventoryItemsUpdater updater = new ProductsOrderAndInventoryItemsUpdater(myContext, this);
			updater.updateItems();
		}
	}
}
