/*
 * Maps WorkBenchBean objects to rows of a single SQLite table through greenDAO, with fifteen
 * columns and no primary key. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity's fields into a prepared statement by 1-based position. The two
 * readEntity methods rebuild or refill an entity from a cursor by 0-based offset. Plain string and
 * int fields are stored directly, while the three HouseCount fields and the PactCountBean and
 * RentAfterBean fields pass through converter instances held by the DAO on both write and read.
 * The CREATE column order, the Property ordinals, the bind positions and the cursor offsets must
 * all agree, so adding or moving a column means changing every one of them together.
 */
package com.ralnedor.pms.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralnedor.pms.dao.bean.WorkBenchBean;
import com.ralnedor.pms.dao.converter.HouseCountConverter;
import com.ralnedor.pms.dao.converter.PactCountConverter;
import com.ralnedor.pms.dao.converter.RentAfterConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORK_BENCH_BEAN".
*/
public class WorkBenchBeanDao extends AbstractDao<WorkBenchBean, Void> {

    /**
     * Same name that createTable and dropTable spell out literally, so a rename has to be made in
     * all three places.
     */
    public static final String TABLENAME = "WORK_BENCH_BEAN";

    /**
     * Properties of entity WorkBenchBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column's 0-based position, which is the cursor
         * offset used in readEntity and one less than the bind index in bindValues; for example
         * Dismissal at 11 is read from offset + 11 and bound at index 12. The fourth argument,
         * false on every entry, marks none of them as a primary key.
         */
        public final static Property Logo = new Property(0, String.class, "logo", false, "LOGO");
        public final static Property CompanyName = new Property(1, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property NoticeTitle = new Property(2, String.class, "noticeTitle", false, "NOTICE_TITLE");
        public final static Property NoticeTime = new Property(3, String.class, "noticeTime", false, "NOTICE_TIME");
        /**
         * Declared as String because the column holds the converter's text form, not the
         * HouseCount object the entity exposes; the same holds for ordinals 5, 6, 13 and 14.
         */
        public final static Property HzHouseCount = new Property(4, String.class, "hzHouseCount", false, "HZ_HOUSE_COUNT");
        public final static Property ZzHouseCount = new Property(5, String.class, "zzHouseCount", false, "ZZ_HOUSE_COUNT");
        public final static Property JzHouseCount = new Property(6, String.class, "jzHouseCount", false, "JZ_HOUSE_COUNT");
        public final static Property HouseLockCount = new Property(7, String.class, "houseLockCount", false, "HOUSE_LOCK_COUNT");
        public final static Property Myyuding = new Property(8, String.class, "myyuding", false, "MYYUDING");
        public final static Property Myqianyue = new Property(9, String.class, "myqianyue", false, "MYQIANYUE");
        public final static Property ElectronicsPact = new Property(10, String.class, "electronicsPact", false, "ELECTRONICS_PACT");
        /**
         * The only integer column, matching the bindLong and getInt calls used for it.
         */
        public final static Property Dismissal = new Property(11, int.class, "dismissal", false, "DISMISSAL");
        public final static Property CallPay = new Property(12, String.class, "callPay", false, "CALL_PAY");
        public final static Property PactCountBean = new Property(13, String.class, "pactCountBean", false, "PACT_COUNT_BEAN");
        public final static Property RentAfterBean = new Property(14, String.class, "rentAfterBean", false, "RENT_AFTER_BEAN");
    }

    /**
     * One converter instance per converted column, shared by both bindValues overloads and both
     * readEntity methods; the three HouseCount columns each get their own instance even though
     * they share a type.
     */
    private final HouseCountConverter hzHouseCountConverter = new HouseCountConverter();
    private final HouseCountConverter zzHouseCountConverter = new HouseCountConverter();
    private final HouseCountConverter jzHouseCountConverter = new HouseCountConverter();
    private final PactCountConverter pactCountBeanConverter = new PactCountConverter();
    private final RentAfterConverter rentAfterBeanConverter = new RentAfterConverter();

    public WorkBenchBeanDao(DaoConfig config) {
        super(config);
    }
    
    public WorkBenchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an
        // existing table alone; with false, SQLite reports an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns 4, 5, 6, 11, 13 and 14 are NOT NULL, which is why bindValues binds them
        // unconditionally and readEntity reads them without an isNull check; the other columns
        // accept NULL, and no column is declared PRIMARY KEY.
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_BENCH_BEAN\" (" + //
                "\"LOGO\" TEXT," + // 0: logo
                "\"COMPANY_NAME\" TEXT," + // 1: companyName
                "\"NOTICE_TITLE\" TEXT," + // 2: noticeTitle
                "\"NOTICE_TIME\" TEXT," + // 3: noticeTime
                "\"HZ_HOUSE_COUNT\" TEXT NOT NULL ," + // 4: hzHouseCount
                "\"ZZ_HOUSE_COUNT\" TEXT NOT NULL ," + // 5: zzHouseCount
                "\"JZ_HOUSE_COUNT\" TEXT NOT NULL ," + // 6: jzHouseCount
                "\"HOUSE_LOCK_COUNT\" TEXT," + // 7: houseLockCount
                "\"MYYUDING\" TEXT," + // 8: myyuding
                "\"MYQIANYUE\" TEXT," + // 9: myqianyue
                "\"ELECTRONICS_PACT\" TEXT," + // 10: electronicsPact
                "\"DISMISSAL\" INTEGER NOT NULL ," + // 11: dismissal
                "\"CALL_PAY\" TEXT," + // 12: callPay
                "\"PACT_COUNT_BEAN\" TEXT NOT NULL ," + // 13: pactCountBean
                "\"RENT_AFTER_BEAN\" TEXT NOT NULL );"); // 14: rentAfterBean
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_BENCH_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkBenchBean entity) {
        // Clearing first matters when one statement is reused for several entities: a nullable
        // field that is null here is simply skipped below, so without the clear it would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(1, logo);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(2, companyName);
        }
 
        String noticeTitle = entity.getNoticeTitle();
        if (noticeTitle != null) {
            stmt.bindString(3, noticeTitle);
        }
 
        String noticeTime = entity.getNoticeTime();
        if (noticeTime != null) {
            stmt.bindString(4, noticeTime);
        }
        // Bound without a null check because these columns are NOT NULL, so each converter must
        // return a non-null string for the value it is given.
        stmt.bindString(5, hzHouseCountConverter.convertToDatabaseValue(entity.getHzHouseCount()));
        stmt.bindString(6, zzHouseCountConverter.convertToDatabaseValue(entity.getZzHouseCount()));
        stmt.bindString(7, jzHouseCountConverter.convertToDatabaseValue(entity.getJzHouseCount()));
 
        String houseLockCount = entity.getHouseLockCount();
        if (houseLockCount != null) {
            stmt.bindString(8, houseLockCount);
        }
 
        String myyuding = entity.getMyyuding();
        if (myyuding != null) {
            stmt.bindString(9, myyuding);
        }
 
        String myqianyue = entity.getMyqianyue();
        if (myqianyue != null) {
            stmt.bindString(10, myqianyue);
        }
 
        String electronicsPact = entity.getElectronicsPact();
        if (electronicsPact != null) {
            stmt.bindString(11, electronicsPact);
        }
        // A primitive int, so it is bound every time, widened to long for bindLong.
        stmt.bindLong(12, entity.getDismissal());
 
        String callPay = entity.getCallPay();
        if (callPay != null) {
            stmt.bindString(13, callPay);
        }
        stmt.bindString(14, pactCountBeanConverter.convertToDatabaseValue(entity.getPactCountBean()));
        stmt.bindString(15, rentAfterBeanConverter.convertToDatabaseValue(entity.getRentAfterBean()));
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkBenchBean entity) {
        // Same binding sequence as the DatabaseStatement overload, for the raw Android statement
        // type; the two must stay identical in order and null handling.
        stmt.clearBindings();
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(1, logo);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(2, companyName);
        }
 
        String noticeTitle = entity.getNoticeTitle();
        if (noticeTitle != null) {
            stmt.bindString(3, noticeTitle);
        }
 
        String noticeTime = entity.getNoticeTime();
        if (noticeTime != null) {
            stmt.bindString(4, noticeTime);
        }
        stmt.bindString(5, hzHouseCountConverter.convertToDatabaseValue(entity.getHzHouseCount()));
        stmt.bindString(6, zzHouseCountConverter.convertToDatabaseValue(entity.getZzHouseCount()));
        stmt.bindString(7, jzHouseCountConverter.convertToDatabaseValue(entity.getJzHouseCount()));
 
        String houseLockCount = entity.getHouseLockCount();
        if (houseLockCount != null) {
            stmt.bindString(8, houseLockCount);
        }
 
        String myyuding = entity.getMyyuding();
        if (myyuding != null) {
            stmt.bindString(9, myyuding);
        }
 
        String myqianyue = entity.getMyqianyue();
        if (myqianyue != null) {
            stmt.bindString(10, myqianyue);
        }
 
        String electronicsPact = entity.getElectronicsPact();
        if (electronicsPact != null) {
            stmt.bindString(11, electronicsPact);
        }
        stmt.bindLong(12, entity.getDismissal());
 
        String callPay = entity.getCallPay();
        if (callPay != null) {
            stmt.bindString(13, callPay);
        }
        stmt.bindString(14, pactCountBeanConverter.convertToDatabaseValue(entity.getPactCountBean()));
        stmt.bindString(15, rentAfterBeanConverter.convertToDatabaseValue(entity.getRentAfterBean()));
    }

    /**
     * The table has no key column, so there is nothing to read and the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public WorkBenchBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the method still works when
        // these fifteen columns follow other columns in a wider result. Arguments follow the
        // all-args constructor order, which is also the column order. A nullable text column that
        // holds SQL NULL yields null, replacing the bean's field default.
        WorkBenchBean entity = new WorkBenchBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // logo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // companyName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // noticeTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // noticeTime
            hzHouseCountConverter.convertToEntityProperty(cursor.getString(offset + 4)), // hzHouseCount
            zzHouseCountConverter.convertToEntityProperty(cursor.getString(offset + 5)), // zzHouseCount
            jzHouseCountConverter.convertToEntityProperty(cursor.getString(offset + 6)), // jzHouseCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // houseLockCount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // myyuding
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // myqianyue
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // electronicsPact
            cursor.getInt(offset + 11), // dismissal
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // callPay
            pactCountBeanConverter.convertToEntityProperty(cursor.getString(offset + 13)), // pactCountBean
            rentAfterBeanConverter.convertToEntityProperty(cursor.getString(offset + 14)) // rentAfterBean
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WorkBenchBean entity, int offset) {
        // Refills an existing entity in place, in the same column order and with the same null
        // handling as the constructing readEntity; every field is overwritten, even with null.
        entity.setLogo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompanyName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNoticeTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNoticeTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHzHouseCount(hzHouseCountConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setZzHouseCount(zzHouseCountConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setJzHouseCount(jzHouseCountConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setHouseLockCount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMyyuding(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMyqianyue(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setElectronicsPact(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDismissal(cursor.getInt(offset + 11));
        entity.setCallPay(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPactCountBean(pactCountBeanConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setRentAfterBean(rentAfterBeanConverter.convertToEntityProperty(cursor.getString(offset + 14)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(WorkBenchBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(WorkBenchBean entity) {
        // No key exists, so every entity reports a null key, and hasKey below answers false for
        // every entity; nothing in this DAO identifies a particular row.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override    
    public boolean hasKey(WorkBenchBean entity) {
        return false;
    }
}
