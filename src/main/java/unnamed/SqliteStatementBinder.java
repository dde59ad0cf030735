/*
 * Implements SqlStatementBinder by forwarding each bind, with index and value unchanged, to one
 * Android SQLiteProgram, and close to that program's close.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteStatementBinder implements SqlStatementBinder {
   public final SQLiteProgram statement;

   public SqliteStatementBinder(SQLiteProgram statement) {
      this.statement = statement;
   }

   /**
    * SQLiteProgram bind indexes are 1-based, and bindString and bindBlob reject null with
    * IllegalArgumentException; nulls go through bindNull.
    */
   @Override
   public final void bindBlob(int index, byte[] value) {
      this.statement.bindBlob(index, value);
   }

   @Override
   public final void bindDouble(int index, double value) {
      this.statement.bindDouble(index, value);
   }

   @Override
   public final void bindLong(int index, long value) {
      this.statement.bindLong(index, value);
   }

   @Override
   public final void bindNull(int index) {
      this.statement.bindNull(index);
   }

   @Override
   public final void bindString(int index, String value) {
      this.statement.bindString(index, value);
   }

   @Override
   public final void close() {
      this.statement.close();
   }
}
