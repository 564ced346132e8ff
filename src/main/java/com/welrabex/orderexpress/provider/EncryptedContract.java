package com.welrabex.orderexpress.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Definitions for a content provider storing user and account database info.
 *
 */
public class EncryptedContract {

	/**
	 * Returned by every get...IdFromUri method when the URI has no second path segment or that
	 * segment is not a decimal long. Rows use their _ID as the key, so callers must compare
	 * against this value before using the result as a row id. A URI that really ends in "/-1"
	 * gives the same result and cannot be told apart from a failed parse.
	 */
	public static final long INVALID_ID = -1;

	/**
	 * Constants and helper methods related to the table 'user' containing users 
	 * of the application.
	 *
	 */
	public static class User implements BaseColumns {

		/**
		 * Path segment for the table.
		 */
		public static final String PATH = "user";

		/**
		 * MIME type for individual uri with given id.
		 */
		public static final String CONTENT_SINGLE_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted." + PATH;

		/**
		 * MIME type for list of uri with matching results.
		 */
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted." + PATH;

		/**
		 * Table name for 'user' table contain information about application users.
		 */
		public static final String USER_TABLE_NAME = PATH;

		/**
		 * Default user id column.
		 */
		public static final String COLUMN_USER_ID = _ID;

		/**
		 * Login under which the user was created.
		 */
		public static final String COLUMN_USER_LOGIN_ID = "loginId";

		/**
		 * User's pin.
		 */
		public static final String COLUMN_USER_PIN = "pin";

		/**
		 * User's first name.
		 */
		public static final String COLUMN_USER_FIRST_NAME = "firstName";

		/**
		 * User's last name.
		 */
		public static final String COLUMN_USER_LAST_NAME = "lastName";

		/**
		 * Timestamp of user creation.
		 */
		public static final String COLUMN_USER_TIME_ADDED = "timeAdded";

		/**
		 * Column used for joining between 'user' and 'account' tables
		 * (many-to-many relation).
		 */
		public static final String RELATION_USER_TABLE_ID = "column_user_id";

		/**
		 * The most recently used account associated with the user.
		 */
		public static final String COLUMN_DEFAULT_ACCOUNT = "defaultAccount";

		/**
		 *  The content:// style URI for the user table.
		 */
		public static final Uri USER_URI = new Uri.Builder()
				.scheme(ContentResolver.SCHEME_CONTENT)
				.authority(CONTENT_AUTHORITY)
				.appendPath(PATH)
				.build();

		/**
		 * {@link #USER_URI} path segment for user.
		 */
		private static final int USER_ID_PATH_SEGMENT = 1;

		/**
		 * Returns URI with user id appended to {@link #USER_URI}.
		 */
		public static Uri buildUriWithUserId(Long userId) {
			// The id is unboxed from Long before it is appended. A null userId therefore throws
			// NullPointerException instead of producing a URI. For example, 42 gives
			// ".../user/42", which getUserIdFromUri reads back as 42.
			return ContentUris.withAppendedId(USER_URI, userId);
		}
	}

	/**
	 * Constants and helper methods related to the table 'account' containing accounts
	 * available within the application.
	 *
	 */
	public static class Account implements BaseColumns {

		/**
		 * Path segment for the table.
		 */
		public static final String PATH = "account";

		/**
		 * MIME type for individual account with given id.
		 */
		public static final String CONTENT_SINGLE_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted." + PATH;

		/**
		 * MIME type for list of accounts with matching results.
		 */
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted." + PATH;

		/**
		 * Name of the account table.
		 */
		public static final String ACCOUNT_TABLE_NAME = PATH;

		/**
		 * Default account id column.
		 */
		public static final String COLUMN_ACCOUNT_ID = _ID;

		/**
		 * Account number column.
		 */
		public static final String COLUMN_ACCOUNT_NUMBER = "accountNo";

		/**
		 * Alias for accounts.
		 */
		public static final String COLUMN_ACCOUNT_ALIAS = "alias";

		/**
		 * Name for accounts.
		 */
		public static final String COLUMN_ACCOUNT_NAME = "name";

		/**
		 * Timestamp of account creation.
		 */
		public static final String COLUMN_ACCOUNT_TIME_ADDED = "timeAdded";

		/**
		 * CIM Audit end date for the account
		 */
		public static final String COLUMN_ACCOUNT_CIM_AUDIT_END_DATE = "cimAuditEndDate";

		/**
		 * Column used for joining between 'account' and 'user' tables
		 * (many-to-many relation).
		 */
		public static final String RELATION_ACCOUNT_TABLE_ID = "column_account_id";

		/**
		 * {@link #ACCOUNT_URI} path segment for account.
		 */
		public static final int ACCOUNT_ID_PATH_SEGMENT = 1;

		/**
		 * The content:// style URI for the account table.
		 */
		public static final Uri ACCOUNT_URI = new Uri.Builder()
				.scheme(ContentResolver.SCHEME_CONTENT)
				.authority(CONTENT_AUTHORITY)
				.appendPath(PATH)
				.build();

		/**
		 * Returns URI with account id appended to {@link #ACCOUNT_URI} 
		 */
		public static Uri buildUriWithAccountId(Long accountId) {
			// A null accountId throws on unboxing. For example, 7 gives ".../account/7", read back
			// by getAccountIdFromUri at segment index 1.
			return ContentUris.withAppendedId(ACCOUNT_URI, accountId);
		}
	}

	/**
	 * Constants and helper methods related to the table 'userAccountRlt' containing 
	 * relation between 'user' and 'account' tables (many-to-many).
	 *
	 */
	public static class UserAccountRelation implements BaseColumns {
		/**
		 * Path segment for the table.
		 */
		public static final String PATH = "userAccountRlt";

		/**
		 * MIME type for individual relation with given id.
		 */
		public static final String CONTENT_SINGLE_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted." + PATH;

		/**
		 * MIME type for list of relations with matching results.
		 */
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted." + PATH;

		/**
		 * Name of the user-account relation table.
		 */
		public static final String USER_ACCT_RLT_TABLE_NAME = PATH;


		/**
		 * Default user-account relation id column.
		 */
		public static final String COLUMN_USER_ACCT_RLT_ID = _ID;

		/**
		 * Row id of the related account.
		 */
		public static final String COLUMN_ACCOUNT_ROW_IDENTIFIER = "accountRowId";

		/**
		 * Row id of the related user.
		 */
		public static final String COLUMN_USER_ROW_IDENTIFIER = "userRowId";


		/**
		 * Timestamp of user-account relation.
		 */
		public static final String COLUMN_USER_ACCT_RLT_TIME_ADDED = "timeAdded";
		
		/**
		 * Timestamp last used.
		 */
		public static final String COLUMN_USER_ACCT_RLT_TIME_LAST_USED = "timeLastUsed";

		/**
		 *  The content:// style URI for the user-account relation table.
		 */
		public static final Uri USER_ACCT_RLT_URI = new Uri.Builder()
				.scheme(ContentResolver.SCHEME_CONTENT)
				.authority(CONTENT_AUTHORITY)
				.appendPath(PATH)
				.build();

		/**
		 * {@link #USER_ACCT_RLT_URI} path segment for relation.
		 */
		public static final int RELATION_ID_PATH_SEGMENT = 1;

		/**
		 * Returns URI with user-account relation id
		 * appended to {@link #USER_ACCT_RLT_URI}. 
		 */
		public static Uri buildUriWithRelationId(Long userAcctRelationId) {
			// A null id throws on unboxing. The result has the two-segment form that
			// getRelationIdFromUri expects.
			return ContentUris.withAppendedId(USER_ACCT_RLT_URI, userAcctRelationId);
		}

		/**
		 * Returns URI with user parameter that can be used
		 * when inserting/updating database. 
		 */
		public static Uri buildUriWithUserNameParam(String userName) {
			// The user name goes into the query string under the key "user", not into the path.
			// getRelationIdFromUri on this URI therefore returns INVALID_ID. The builder encodes
			// the value, so names with spaces or "&" stay within one parameter.
			return USER_ACCT_RLT_URI.buildUpon()
					.appendQueryParameter(USER_PARAM, userName)
					.build();
		}
		
		/**
		 * Returns URI with userId parameter that can be used
		 * when inserting/updating database. 
		 */
		public static Uri buildUriWithUserIdParam(long userId) {
			// The primitive long cannot be null. For example, 42 becomes "?userId=42". Here the
			// key is "userId", which keeps it distinct from the name form that uses the key
			// "user".
			return USER_ACCT_RLT_URI.buildUpon()
					.appendQueryParameter(USER_ID_PARAM, Long.toString(userId))
					.build();
		}

		/**
		 * Returns URI with user and account parameter that can be used
		 * when inserting/updating database. 
		 */
		public static Uri buildUriWithUserNameAndAccountParam(String userName, String accountNumber) {
			// Both values are appended as separate query parameters, user and then account. No id
			// is placed in the path, so this URI stays a list (CONTENT_TYPE) URI.
			return USER_ACCT_RLT_URI.buildUpon()
					.appendQueryParameter(USER_PARAM, userName)
					.appendQueryParameter(ACCOUNT_PARAM, accountNumber)
					.build();
		}
	}

	/**
	 * Constants and helper methods related to the table 'onlineInventory' containing
	 * inventories downloaded from account as ones assigned to specific 
	 * user-account relation (user logged in under specific account).
	 * 
	 */
	public static class OnlineInventory implements BaseColumns {
		/**
		 * Path segment for the table.
		 */
		public static final String PATH = "onlineInventory";

		/**
		 * MIME type for individual inventory with given id.
		 */
		public static final String CONTENT_SINGLE_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted.inventory";

		/**
		 * MIME type for list of inventories with matching results.
		 */
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted.inventory";

		/**
		 * Name of the table that holds online inventories records.
		 */
		public static final String INVENTORY_TABLE_NAME = PATH;

		/**
		 * Default column id for inventory table.
		 */
		public static final String COLUMN_INVENTORY_ID = _ID;

		/**
		 * Online id of inventory.
		 */
		public static final String COLUMN_ONLINE_ID = "onlineId";

		/**
		 * Internal id (primary key) of account inventory belongs to.
		 */
		public static final String COLUMN_ACCOUNT_ID = "accountId";

		/**
		 * Name of inventory.
		 */
		public static final String COLUMN_INVENTORY_NAME = "inventoryName";

		/**
		 * Timestamp of inventory creation.
		 */
		public static final String COLUMN_CREATE_DATE = "createDate";

		/**
		 * Timestamp of inventory upload.
		 */
		public static final String COLUMN_UPLOAD_DATE = "uploadDate";

		/**
		 * Status of inventory.
		 */
		public static final String COLUMN_INVENTORY_STATUS = "inventoryStatus";
		
		/**
		 * Count type associated with inventory.
		 */
		public static final String COLUMN_COUNT_TYPE = "countType";
		
		/**
		 * Cost type associated with inventory.
		 */
		public static final String COLUMN_COST_TYPE = "costType";

		/**
		 *  The content:// style URI for the online inventory table.
		 */
		public static final Uri ONLINE_INVENTORY_URI = new Uri.Builder()
				.scheme(ContentResolver.SCHEME_CONTENT)
				.authority(CONTENT_AUTHORITY)
				.appendPath(PATH)
				.build();

		/**
		 * Path segment for online_inventory table.
		 */
		private static final int INVENTORY_ID_PATH_SEGMENT = 1;

		/**
		 * Returns URI with inventory id
		 * appended to {@link #ONLINE_INVENTORY_URI}. 
		 */
		public static Uri buildUriWithInventoryId(Long inventoryId) {
			// A null id throws on unboxing. The path segment is "onlineInventory", while the MIME
			// types end in ".inventory". Code that matches on the type must use the constants
			// rather than PATH.
			return ContentUris.withAppendedId(ONLINE_INVENTORY_URI, inventoryId);
		}
	}

	/**
	 * Constants and helper methods related to the table 
	 * 'onlineInventoryLocation' containing
	 * inventories locations downloaded from account as ones assigned to specific 
	 * user-account relation (user logged in under specific account).
	 * 
	 */
	public static class OnlineInventoryLocation implements BaseColumns {
		/**
		 * Path segment for the table.
		 */
		public static final String PATH = "onlineInventoryLocation";

		/**
		 * MIME type for individual inventory location with given id.
		 */
		public static final String CONTENT_SINGLE_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted.inventorylocation";

		/**
		 * MIME type for list of inventory locations with matching results.
		 */
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted.inventorylocation";

		/**
		 * Name of the table that holds online inventory locations.
		 */
		public static final String INVENTORY_LOCATION_TABLE_NAME = PATH;

		/**
		 * Default column id for inventory location table.
		 */
		public static final String COLUMN_LOCATION_ID = _ID;

		/**
		 * Online id of inventory location.
		 */
		public static final String COLUMN_LOCATION_ONLINE_ID = "onlineId";

		/**
		 * Internal id of inventory location uses to relate location
		 * to inventory.
		 */
		public static final String COLUMN_INVENTORY_ID = "inventoryId";

		/**
		 * Status of inventory location
		 */
		public static final String COLUMN_STATUS = "status";

		/**
		 * Status Message of inventory location
		 */
		public static final String COLUMN_STATUS_MSG = "statusMessage";

		/**
		 * Name of inventory location.
		 */
		public static final String COLUMN_LOCATION_NAME = "locationName";

		/**
		 * Comments associated with location.
		 */
		public static final String COLUMN_COMMENTS = "comments";
		
		/**
		 * Exceptions associated with location.
		 */
		public static final String COLUMN_EXCEPTIONS = "exceptions";

		/**
	     * Count Type associated with the inventory location.
		 */
		public static final String COLUMN_COUNT_TYPE = "countType";
		
		/**
	     * Cost Type associated with the inventory location.
		 */
		public static final String COLUMN_COST_TYPE = "costType";
		
		/**
		 * Timestamp of inventory location creation.
		 */
		public static final String COLUMN_CREATE_DATE = "createDate";

		/**
		 * Timestamp of inventory location upload.
		 */
		public static final String COLUMN_UPLOAD_DATE = "uploadDate";
		
		/**
		 *  The content:// style URI for the online inventory location table.
		 */
		public static final Uri ONLINE_INVENTORY_LOCATION_URI = new Uri.Builder()
				.scheme(ContentResolver.SCHEME_CONTENT)
				.authority(CONTENT_AUTHORITY)
				.appendPath(PATH)
				.build();

		/**
		 * Path segment for online_inventory_location table.
		 */
		private static final int INVENTORY_LOCATION_ID_PATH_SEGMENT = 1;

		/**
		 * Returns URI with inventory location id
		 * appended to {@link #ONLINE_INVENTORY_LOCATION_URI}. 
		 */
		public static Uri buildUriWithLocationId(Long locationId) {
			// A null id throws on unboxing. The MIME types end in ".inventorylocation" rather than
			// in PATH.
			return ContentUris.withAppendedId(ONLINE_INVENTORY_LOCATION_URI, locationId);
		}
	}

	/**
	 * Constants and helper methods related to the table 
	 * 'onlineInventoryItem' containing
	 * inventories items downloaded from account as ones assigned to specific 
	 * user-account relation (user logged in under specific account).
	 * 
	 */
	public static class OnlineInventoryItem implements BaseColumns {
		/**
		 * Path segment for the table.
		 */
		public static final String PATH = "onlineInventoryItem";

		/**
		 * MIME type for individual inventory item with given id.
		 */
		public static final String CONTENT_SINGLE_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted.inventoryitem";

		/**
		 * MIME type for list of inventory items with matching results.
		 */
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted.inventoryitem";

		/**
		 * Name of the table that holds online inventory items.
		 */
		public static final String INVENTORY_ITEM_TABLE_NAME = PATH;

		/**
		 * Default column id for inventory item table.
		 */
		public static final String COLUMN_ITEM_ID = _ID;

		/**
		 * Online id of inventory item.
		 */
		public static final String COLUMN_ITEM_ONLINE_ID = "onlineId";

		/**
		 * Internal id of inventory location the item belongs to.
		 */
		public static final String COLUMN_LOCATION_ID = "locationId";

		/**
		 * CIN of inventory item.
		 */
		public static final String COLUMN_ITEM_CIN = "cin";

		/**
		 * Quantity of inventory item.
		 */
		public static final String COLUMN_ITEM_QUANTITY = "quantity";

		/**
		 * Product Type.
		 */
		public static final String COLUMN_ITEM_PRODUCT_TYPE = "productType";

		/**
		 * Timestamp of inventory item.
		 */
		public static final String COLUMN_ITEM_TIME_ADDED = "timeAdded";

		/**
		 * Sequence in which the count item should be selected 
		 * for counting. 
		 */
		public static final String COLUMN_ITEM_SEQUENCE = "sequence";
		
		/**
		 * Quantity type of inventory item.
		 */
		public static final String COLUMN_ITEM_QUANTITY_TYPE = 
				"quantityType";

		/**
		 *  The content:// style URI for the online inventory item table.
		 */
		public static final Uri ONLINE_INVENTORY_ITEM_URI = new Uri.Builder()
				.scheme(ContentResolver.SCHEME_CONTENT)
				.authority(CONTENT_AUTHORITY)
				.appendPath(PATH)
				.build();

		/**
		 * Path segment for {@link #ONLINE_INVENTORY_ITEM_URI}
		 */
		private static final int INVENTORY_LOCATION_ID_PATH_SEGMENT = 1;

		/**
		 * Returns URI with inventory item id
		 * appended to {@link #ONLINE_INVENTORY_ITEM_URI}. 
		 */
		public static Uri buildUriWithItemId(Long itemId) {
			// A null id throws on unboxing. The MIME types end in ".inventoryitem" rather than in
			// PATH.
			return ContentUris.withAppendedId(ONLINE_INVENTORY_ITEM_URI, itemId);
		}
	}

	/**
	 * Constants and helper methods related to the audit list table.
	 * 
	 */
	public static class AuditList implements BaseColumns {

		/**
		 * Path segment for the target table.
		 */
		public static final String PATH = "auditList";

		/**
		 * MIME type for individual target audit list with given id.
		 */
		public static final String CONTENT_SINGLE_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted." + PATH;

		/**
		 * MIME type for group of target audit lists with given account.
		 */
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted." + PATH;

		/**
		 * Table name for 'auditList' containing the audit list information.
		 */
		public static final String AUDIT_LIST_TABLE_NAME = PATH;

		/**
		 * Default key for audit list rows.
		 */
		public static final String COLUMN_AUDIT_LIST_ID = _ID;

		/**
		 * Date of audit list creation
		 */
		public static final String COLUMN_CREATE_DATE = "createDate";

		/**
		 * Account Id
		*/
		public static final String COLUMN_ACCOUNT_ID = "accountId";

		/**
		 * displayItemOnHandFlag
		 */
		public static final String COLUMN_DISPLAY_ITEM_ON_HAND_FLAG = "displayItemOnHandFlag";

		/**
		 * showShippedQtyFlag
		 */
		public static final String COLUMN_SHOW_SHIPPED_QTY_FLAG = "showShippedQtyFlag";
		
		/**
		 * The content:// style URI for the 
		 * audit list table that accesses all of the 
		 * audit lists in the database.
		 */
		public static final Uri ONLINE_AUDIT_LIST_URI = new Uri.Builder()
				.scheme(ContentResolver.SCHEME_CONTENT)
				.authority(CONTENT_AUTHORITY)
				.appendPath(PATH)
				.build();

		/**
		 * Audit list id path segment for {@link #ONLINE_AUDIT_LIST_URI}
		 */
		private static final int AUDIT_LIST_ID_PATH_SEGMENT = 1;

		/**
		 * Returns URI with audit list id
		 * appended to {@link #ONLINE_AUDIT_LIST_URI}.
		 */
		public static Uri buildUriWithAuditListId(Long auditListId) {
			// A null id throws on unboxing. The result is read back by getAuditListIdFromUri.
			return ContentUris.withAppendedId(ONLINE_AUDIT_LIST_URI, auditListId);
		}
		
		
		
		/**
		 * Returns {@link #ONLINE_AUDIT_LIST_URI} with the account
		 * database id as query parameter.
		 */
		public static Uri buildUriWithAccountDatabaseId(Long accountIdInternalDB) {
			// The account id is sent as the text of a query parameter under the key "account".
			// That is the same key the relation URIs use for an account number. For example, 12
			// gives "auditList?account=12". A null argument throws in Long.toString on unboxing.
			return ONLINE_AUDIT_LIST_URI.buildUpon()
					.appendQueryParameter(ACCOUNT_PARAM, Long.toString(accountIdInternalDB))
					.build();
		}

	}

	/**
	 * Constants and helper methods related to the audit item table.
	 *
	 */
	public static class AuditItem implements BaseColumns {

		/**
		 * Path segment for the audit item table.
		 */
		public static final String PATH = "auditItem";

		/**
		 * MIME type for individual audit item with given id.
		 */
		public static final String CONTENT_SINGLE_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted." + PATH;

		/**
		 * MIME type for list of audit items.
		 */
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted." + PATH;

		/**
		 * Table name for 'auditItem' containing the audit item information.
		 */
		public static final String AUDIT_ITEM_TABLE_NAME = PATH;

		/**
		 * Default key for audit item rows.
		 */
		public static final String COLUMN_AUDIT_ITEM_ID = _ID;

		/**
		 * Date of audit upload
		 */
		public static final String COLUMN_UPLOAD_DATE = "uploadDate";

		/**
		 * Sorted group of audit item
		 */
		public static final String COLUMN_SORTED_GROUP = "sortedGroup";

		/**
		 * Item NDC
		 */
		public static final String COLUMN_NDC = "ndc";

		/**
		 * Item CIN
		 */
		public static final String COLUMN_CIN = "cin";

		/**
		 * Stock number
		 */
		public static final String COLUMN_STOCK_NUMBER = "stockNumber";

		/**
		 * Strength
		 */
		public static final String COLUMN_STRENGTH = "strength";

		/**
		 * Size
		 */
		public static final String COLUMN_SIZE = "size";

		/**
		 * Form
		 */
		public static final String COLUMN_FORM = "form";

		/**
		 * Item type
		 */
		public static final String COLUMN_ITEM_TYPE = "itemType";

		/**
		 * Brand Description
		 */
		public static final String COLUMN_BRAND_DESC = "brandDescription";

		/**
		 * Generic Description
		 */
		public static final String COLUMN_GENERIC_DESC = "genericDescription";

		/**
		 * Supplier Description
		 */
		public static final String COLUMN_SUPPLIER_DESC = "supplierDescription";

		/**
		 * Area Name
		 */
		public static final String COLUMN_AREA_NAME = "areaName";

		/**
		 * Area Id
		 */
		public static final String COLUMN_AREA_ID = "areaId";

		/**
		 * Inventory location
		 */
		public static final String COLUMN_INV_LOCATION = "inventoryLocation";

		/**
		 * Vendor's name
		 */
		public static final String COLUMN_VENDOR_NAME = "vendorName";

		/**
		 * On hand quantity
		 */
		public static final String COLUMN_ON_HAND_QTY = "onHandQty";

		/**
		 * Indicates if the inventory item has been counted yet.
		 */
		public static final String COLUMN_HAS_BEEN_COUNTED = "hasBeenCounted";

		/**
		 * Count quantity
		 */
		public static final String COLUMN_COUNT_QTY = "countQty";

		/**
		 * Count date and time
		 */
		public static final String COLUMN_COUNTED_DATE = "countedDate";
		/**
		 * Package quantity
		 */
		public static final String COLUMN_PKG_QTY = "packageQuantity";


		/**
		 * Indicates if the audit item is in the audit file
		 */
		public static final String COLUMN_IN_AUDIT_FILE = "inAuditFile";

		/**
		 * Indicates if item is incomplete
		 */
		public static final String COLUMN_INCOMPLETE = "incomplete";

		/**
		 * Error message code
		 */
		public static final String COLUMN_ERROR_MESSAGE = "errorMessage";

		/**
		 * Error message code line
		 */
		public static final String COLUMN_ERROR_LINE = "errorLine";

		/**
		 * Audit list id
		 */
		public static final String COLUMN_AUDIT_LIST_ID = "auditListId";

		/**
		 * Parent list's unique key
		 */
		public static final String COLUMN_GROUP_KEY = "groupKey";
		
		/**
		 *  Unique key for load detail 
		 */
		public static final String COLUMN_AUDIT_LOAD_DETAIL_KEY = "auditLoadDetailKey";

		/**
		 * Date of last received
		 */
		public static final String COLUMN_LAST_RECEIVED = "lastReceived";

		/**
		 * Date of last dispensed
		 */
		public static final String COLUMN_LAST_DISPENSED = "lastDispensed";

		/**
		 * Current replacement cost formatted as currency
		 */
		public static final String COLUMN_CURRENT_REPLACEMENT_COST_STR = "currentReplacementCostStr";

		/**
		 * Current replacement cost
		 */
		public static final String COLUMN_CURRENT_REPLACEMENT_COST = "currentReplacementCost";

		/**
		 * Expected inventory value formatted as currency
		 */
		public static final String COLUMN_EXPECTED_INVENTORY_VALUE_STR = "expectedInventoryValueStr";

		/**
		 * Expected inventory value
		 */
		public static final String COLUMN_EXPECTED_INV_VALUE = "expectedInventoryValue";

		/**
		 * Item count
		 */
		public static final String COLUMN_ITEM_COUNT = "itemCount";
		
		/**
		 * Shipped quantity
		 */
		public static final String COLUMN_SHIPPED_QTY = "shippedQuantity";

		/**
		 * The content:// style URI for the 
		 * audit item table that accesses all of the 
		 * audit items in the database.
		 */
		public static final Uri ONLINE_AUDIT_ITEM_URI = new Uri.Builder()
				.scheme(ContentResolver.SCHEME_CONTENT)
				.authority(CONTENT_AUTHORITY)
				.appendPath(PATH)
				.build();

		/**
		 * Audit item id path segment for {@link #ONLINE_AUDIT_ITEM_URI}
		 */
		private static final int AUDIT_ITEM_ID_PATH_SEGMENT = 1;

		/**
		 * Returns URI with audit item id
		 * appended to {@link #ONLINE_AUDIT_ITEM_URI}.
		 */
		public static Uri buildUriWithAuditItemId(Long auditItemId) {
			// A null id throws on unboxing. The result is read back by getAuditItemIdFromUri.
			return ContentUris.withAppendedId(ONLINE_AUDIT_ITEM_URI, auditItemId);
		}
		
		/**
		 * Returns {@link #ONLINE_AUDIT_ITEM_URI} with the account
		 * database id as query parameter.
		 */
		public static Uri buildUriWithAccountDatabaseId(Long accountIdInternalDB) {
			// This gives "auditItem?account=<id>" with the internal account row id in decimal. A
			// null argument throws on unboxing.
			return ONLINE_AUDIT_ITEM_URI.buildUpon()
					.appendQueryParameter(ACCOUNT_PARAM, Long.toString(accountIdInternalDB))
					.build();
		}
	}

	/**
	 * Constants for the audit group table at path "auditGroup", together with the separate view
	 * name "auditgroup". Only PATH is used in the URIs and MIME types, so VIEW_NAME has no effect
	 * on how ids are read.
	 */
	public static class AuditGroup implements BaseColumns {

		/**
		 * Path segment for the target table.
		 */
		@SuppressWarnings("hiding")
		public static final String PATH = "auditGroup";

		/**
		 * The name of the audit group view.
		 */
		public static final String VIEW_NAME = "auditgroup";


		/**
		 * MIME type for individual target audit group with given id.
		 */
		public static final String CONTENT_SINGLE_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted." + PATH;

		/**
		 * MIME type for list of audit groups.
		 */
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + 
				"/vnd.com.welrabex.encrypted." + PATH;

		/**
		 * Table name for 'auditGroup' containing the audit group information.
		 */
		public static final String AUDIT_GROUP_TABLE_NAME = PATH;

		/**
		 * Default key for audit group rows.
		 */
		public static final String COLUMN_AUDIT_GROUP_ID = _ID;

		/**
		 * Date of audit group creation
		 */
		public static final String COLUMN_CREATE_DATE = "createDate";
		
		/**
		 * Audit list id
		 */
		public static final String COLUMN_AUDIT_LIST_ID = "auditListId";

		/**
		 * Parent list's unique key
		 */
		public static final String COLUMN_GROUP_KEY = "groupKey";
		
		/**
		 *  Column Group Item count
		 */
		public static final String COLUMN_GROUP_ITEM_COUNT = "groupItemCount"; 
		
		/**
		 * Column item count aggregate
		 */
		public static final String COLUMN_ITEM_COUNT_AGGREGATE = "itemCountAggregate";
		
		/**
		 * Date of audit group upload
		 */
		public static final String COLUMN_UPLOAD_DATE = "uploadDate";

		/**
		 * The content:// style URI for the 
		 * audit group table that accesses all of the 
		 * audit group in the database.
		 */
		public static final Uri ONLINE_AUDIT_GROUP_URI = new Uri.Builder()
				.scheme(ContentResolver.SCHEME_CONTENT)
				.authority(CONTENT_AUTHORITY)
				.appendPath(PATH)
				.build();

		/**
		 * Audit group id path segment for {@link #ONLINE_AUDIT_GROUP_URI}
		 */
		private static final int AUDIT_GROUP_ID_PATH_SEGMENT = 1;

		/**
		 * Returns URI with audit item group id
		 * appended to {@link #ONLINE_AUDIT_GROUP_URI}.
		 */
		public static Uri buildUriWithAuditGroupId(Long auditGroupId) {
			// A null id throws on unboxing. The result is read back by getAuditItemGroupFromUri.
			return ContentUris.withAppendedId(ONLINE_AUDIT_GROUP_URI, auditGroupId);
		}
		
		
		
		/**
		 * Returns {@link #ONLINE_AUDIT_GROUP_URI} with the account
		 * database id as query parameter.
		 */
		public static Uri buildUriWithAuditGroupWithAccountDatabaseId(Long accountDatabaseId) {
			// This gives "auditGroup?account=<id>". A null argument throws on unboxing.
			return ONLINE_AUDIT_GROUP_URI.buildUpon()
					.appendQueryParameter(ACCOUNT_PARAM, Long.toString(accountDatabaseId))
					.build();
		}

	}
	
	/**
	 * URI used to signal an error.
	 */
	public static final Uri ERROR_URI = new Uri.Builder()
	.scheme(ContentResolver.SCHEME_CONTENT)
	.authority(EncryptedContract.CONTENT_AUTHORITY)
	.appendPath("ERROR")
	.build();

	/**
	 * Content authority for the content provider.
	 */
	public static final String CONTENT_AUTHORITY = "com.welrabex.orderexpress.encrypted";

	/**
	 * {@link #USER_PARAM} used when joining relation between 'user' and 'account' tables.
	 */
	public static final String USER_PARAM = "user"; 

	/**
	 * {@link #USER_ID_PARAM} used when joining relation between 'user' and 'account' tables.
	 */
	public static final String USER_ID_PARAM = "userId"; 

	/**
	 * {@link #ACCOUNT_PARAM} used when joining relation between 'user' and 'account' tables.
	 */
	public static final String ACCOUNT_PARAM = "account"; 

	/**
	 * Returns table _ID related to entry under given URI.
	 */
	public static long getUserIdFromUri(Uri uri) {
		long takenId;
		try {
			takenId = Long.valueOf(uri.getPathSegments().get(User.USER_ID_PATH_SEGMENT));
		} catch (IndexOutOfBoundsException e) {
			// A bare table URI such as USER_URI has only one path segment, so get(1) throws. That
			// case is reported as INVALID_ID rather than passed on to the caller.
			return INVALID_ID;
		} catch (NumberFormatException e) {
			// This covers a non-numeric segment and a number too large for a long, such as
			// "99999999999999999999". Both are mapped to INVALID_ID. A negative number such as
			// "-5" parses successfully and is returned unchanged. A null uri is not caught and
			// throws before the try block can help.
			return INVALID_ID;
		}
		return takenId;
	}

	/**
	 * Returns table _ID related to entry under given URI.
	 */
	public static long getAccountIdFromUri(Uri uri) {
		long takenId;
		try {
			// This is the same layout as the user id. For example, ".../account/7" gives 7.
			// Account exposes ACCOUNT_ID_PATH_SEGMENT publicly, but its value is still 1.
			takenId = Long.valueOf(uri.getPathSegments().get(Account.ACCOUNT_ID_PATH_SEGMENT));
		} catch (IndexOutOfBoundsException e) {
			return INVALID_ID;
		} catch (NumberFormatException e) {
			return INVALID_ID;
		}
		return takenId;
	}

	/**
	 * Returns table _ID related to entry under given URI.
	 */
	public static long getRelationIdFromUri(Uri uri) {
		long takenId;
		try {
			// This reads the relation id from ".../userAccountRlt/<id>". Query parameters such as
			// user, userId or account live outside the path segments. They are therefore ignored
			// here, and a URI that has only parameters yields INVALID_ID.
			takenId = Long.valueOf(uri.getPathSegments().get(UserAccountRelation.RELATION_ID_PATH_SEGMENT));
		} catch (IndexOutOfBoundsException e) {
			return INVALID_ID;
		} catch (NumberFormatException e) {
			return INVALID_ID;
		}
		return takenId;
	}

	/**
	 * Returns table _ID related to entry under given URI.
	 */
	public static long getInventoryIdFromUri(Uri uri) {
		long takenId;
		try {
			// This reads the id at index 1 of ".../onlineInventory/<id>". Bare or non-numeric
			// forms map to INVALID_ID, as in the other readers.
			takenId = Long.valueOf(uri.getPathSegments().get(OnlineInventory.INVENTORY_ID_PATH_SEGMENT));
		} catch (IndexOutOfBoundsException e) {
			return INVALID_ID;
		} catch (NumberFormatException e) {
			return INVALID_ID;
		}
		return takenId;
	}

	/**
	 * Returns table _ID related to entry under given URI.
	 */
	public static long getInventoryLocationIdFromUri(Uri uri) {
		long takenId;
		try {
			// This reads the id at index 1 of ".../onlineInventoryLocation/<id>".
			takenId = Long.valueOf(uri.getPathSegments().get(OnlineInventoryLocation.INVENTORY_LOCATION_ID_PATH_SEGMENT));
		} catch (IndexOutOfBoundsException e) {
			return INVALID_ID;
		} catch (NumberFormatException e) {
			return INVALID_ID;
		}
		return takenId;
	}

	/**
	 * Returns table _ID related to entry under given URI.
	 */
	public static long getInventoryItemIdFromUri(Uri uri) {
		long takenId;
		try {
			// The constant comes from OnlineInventoryItem and has the value 1. It therefore picks
			// the id in ".../onlineInventoryItem/<id>", in the same position as every other table.
			takenId = Long.valueOf(uri.getPathSegments().get(OnlineInventoryItem.INVENTORY_LOCATION_ID_PATH_SEGMENT));
		} catch (IndexOutOfBoundsException e) {
			return INVALID_ID;
		} catch (NumberFormatException e) {
			return INVALID_ID;
		}
		return takenId;
	}

	/**
	 * Returns table _ID related to entry under given URI.
	 */
	public static long getAuditListIdFromUri(Uri uri) {
		long takenId;

		try {
			// This reads the id at index 1 of ".../auditList/<id>". URIs built by
			// AuditList.buildUriWithAccountDatabaseId carry the account only as a query parameter.
			// They have a single path segment, so this returns INVALID_ID for them.
			takenId = Long.valueOf(uri.getPathSegments().get(AuditList.AUDIT_LIST_ID_PATH_SEGMENT));
		} catch (IndexOutOfBoundsException e) {
			return INVALID_ID;
		} catch (NumberFormatException e) {
			return INVALID_ID;
		}
		return takenId;
	}

	/**
	 * Returns table _ID related to entry under given URI.
	 */
	public static long getAuditItemIdFromUri(Uri uri) {
		long takenId;

		try {
			// This reads the id at index 1 of ".../auditItem/<id>". The account query parameter
			// form has no id segment, so it yields INVALID_ID.
			takenId = Long.valueOf(uri.getPathSegments().get(AuditItem.AUDIT_ITEM_ID_PATH_SEGMENT));
		} catch (IndexOutOfBoundsException e) {
			return INVALID_ID;
		} catch (NumberFormatException e) {
			return INVALID_ID;
		}
		return takenId;
	}

	/**
	 * Returns table _ID related to entry under given URI.
	 */
	public static long getAuditItemGroupFromUri(Uri uri) {
		long takenId;

		try {
			// This reads the id at index 1 of ".../auditGroup/<id>". The path is "auditGroup", not
			// the view name "auditgroup", so URIs must be built from ONLINE_AUDIT_GROUP_URI for
			// this position to hold.
			takenId = Long.valueOf(uri.getPathSegments().get(AuditGroup.AUDIT_GROUP_ID_PATH_SEGMENT));
		} catch (IndexOutOfBoundsException e) {
			return INVALID_ID;
		} catch (NumberFormatException e) {
			return INVALID_ID;
		}
		return takenId;
	}

}
