/*
 * Declares typed value reads. Small primitives, floats and nested sources are read by index from a
 * GetBoostRequestsContinuation, while int, long, String and field reads take a position in a
 * CompletableSignal. Implementations also expose a Schema, count fields and can be rebound to
 * another buffer through reset.
 */
package app.codec2;

import app.fields.FieldAccessor;
import continuation.GetBoostRequestsContinuation;
import schema.Schema;
import signal.CompletableSignal;

public interface ValueReader {
  
  boolean readBoolean(GetBoostRequestsContinuation source, int index);
  
  byte readByte(GetBoostRequestsContinuation source, int index);
  
  char readChar(GetBoostRequestsContinuation source, int index);
  
  short readShort(GetBoostRequestsContinuation source, int index);
  
  int readInt(CompletableSignal buffer, int position);
  
  long readLong(CompletableSignal buffer, int position);
  
  String readString(CompletableSignal buffer, int position);
  
  float readFloat(GetBoostRequestsContinuation source, int index);
  
  double readDouble(GetBoostRequestsContinuation source, int index);
  
  Schema getSchema();
  
  void reset(CompletableSignal newBuffer);
  
  int countFields(CompletableSignal buffer);
  
  ValueSource readNested(GetBoostRequestsContinuation source, int index);
  
  /**
   * Takes a FieldAccessor and a value alongside the position, with the same parameters as
   * readFieldOrDefault below.
   */
  Object readField(CompletableSignal buffer, int position, FieldAccessor accessor, Object value);
  
  Object readFieldOrDefault(CompletableSignal buffer, int position, FieldAccessor accessor, Object value);
}
