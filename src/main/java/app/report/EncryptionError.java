package app.report;

import app.errorcodes.ErrorCode;

/** What failed while keeping an encrypted value. */
public enum EncryptionError implements ErrorCode {
  FAILED_EXTRACT_ENCRYPTED_DATA(1),
  FAILED_STORE_ENCRYPTED_DATA(2);

  private final int code;

  EncryptionError(int code) {
    this.code = code;
  }

  @Override
  public int getCode() {
    return code;
  }
}
