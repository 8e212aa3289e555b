/*
 * Exposes one current value through typed getters plus null and validity checks, and reaches
 * buffers by slicing into a new source or opening a ValueReader.
 */
package app.codec2;

import app.fields.FieldAccessor;
import signal.CompletableSignal;

public interface ValueSource {
  
  long getLongValue();
  
  boolean isNull();
  
  char getCharValue();
  
  int getIntValue();
  
  double getDoubleValue();
  
  String getStringValue();
  
  boolean isValid();
  
  ValueSource slice(CompletableSignal buffer);
  
  Object read(FieldAccessor fieldDef);
  
  ValueReader open(CompletableSignal buffer);
  
  byte getByteValue();
  
  float getFloatValue();
  
  short getShortValue();
}
