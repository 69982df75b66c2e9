/*
 * Holds one progress snapshot for a transfer, keyed by transferId, as an immutable value: a phase,
 * an int progress, byte counts done and total, and a double estimate of seconds left. The value
 * fields are primitives, while the nested Builder holds them boxed so build() can tell a field
 * never set from one set to zero. toBuilder() seeds a builder from an existing snapshot so a
 * caller can update a few counters and build the next one.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;

/**
 * Immutable progress snapshot of one transfer; transferId and phase are required, the counters are
 * primitives.
 */
final class AutoValue_TransferProgress extends TransferProgress {

  private final Long transferId;

  private final TransferProgress.Phase phase;

  /**
   * Any int is accepted. Neither the setter nor build() checks a range or relates this value to
   * bytesTransferred and bytesTotal.
   */
  private final int progress;

  private final long bytesTransferred;

  private final long bytesTotal;

  private final double secondsRemaining;

  private AutoValue_TransferProgress(
      Long transferId,
      TransferProgress.Phase phase,
      int progress,
      long bytesTransferred,
      long bytesTotal,
      double secondsRemaining) {
    this.transferId = transferId;
    this.phase = phase;
    this.progress = progress;
    this.bytesTransferred = bytesTransferred;
    this.bytesTotal = bytesTotal;
    this.secondsRemaining = secondsRemaining;
  }

  @NonNull
  @Override
  public Long transferId() {
    return transferId;
  }

  @NonNull
  @Override
  public TransferProgress.Phase phase() {
    return phase;
  }

  @Override
  public int progress() {
    return progress;
  }

  @Override
  public long bytesTransferred() {
    return bytesTransferred;
  }

  @Override
  public long bytesTotal() {
    return bytesTotal;
  }

  @Override
  public double secondsRemaining() {
    return secondsRemaining;
  }

  @Override
  public String toString() {
    return "TransferProgress{"
        + "transferId=" + transferId + ", "
        + "phase=" + phase + ", "
        + "progress=" + progress + ", "
        + "bytesTransferred=" + bytesTransferred + ", "
        + "bytesTotal=" + bytesTotal + ", "
        + "secondsRemaining=" + secondsRemaining
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransferProgress) {
      TransferProgress that = (TransferProgress) o;
      // secondsRemaining is compared by its bit pattern rather than with ==, so two NaN values
      // count as equal and 0.0 differs from -0.0. This keeps equals consistent with the bit-based
      // hashCode.
      return (this.transferId.equals(that.transferId()))
           && (this.phase.equals(that.phase()))
           && (this.progress == that.progress())
           && (this.bytesTransferred == that.bytesTransferred())
           && (this.bytesTotal == that.bytesTotal())
           && (Double.doubleToLongBits(this.secondsRemaining) == Double.doubleToLongBits(that.secondsRemaining()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= transferId.hashCode();
    h$ *= 1000003;
    h$ ^= phase.hashCode();
    h$ *= 1000003;
    h$ ^= progress;
    h$ *= 1000003;
    // A long is folded to an int by XORing its high and low 32 bits. For example, 4294967297 has
    // both halves equal to 1, so the XOR leaves only bit 32 set and the int cast contributes 0.
    h$ ^= (int) ((bytesTransferred >>> 32) ^ bytesTransferred);
    h$ *= 1000003;
    h$ ^= (int) ((bytesTotal >>> 32) ^ bytesTotal);
    h$ *= 1000003;
    // The double is converted to its bit pattern before the same fold, matching the bit-based
    // comparison in equals.
    h$ ^= (int) ((Double.doubleToLongBits(secondsRemaining) >>> 32) ^ Double.doubleToLongBits(secondsRemaining));
    return h$;
  }

  @Override
  public TransferProgress.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends TransferProgress.Builder {
    private Long transferId;
    private TransferProgress.Phase phase;
    /**
     * Boxed so that null marks a value never set. build() requires all six fields, so even a
     * progress of 0 must be set explicitly.
     */
    private Integer progress;
    private Long bytesTransferred;
    private Long bytesTotal;
    private Double secondsRemaining;
    Builder() {
    }
    private Builder(TransferProgress source) {
      this.transferId = source.transferId();
      this.phase = source.phase();
      // Autoboxing the source's primitives means a builder from toBuilder() already has every
      // field set and can build without further calls.
      this.progress = source.progress();
      this.bytesTransferred = source.bytesTransferred();
      this.bytesTotal = source.bytesTotal();
      this.secondsRemaining = source.secondsRemaining();
    }
    @Override
    public TransferProgress.Builder transferId(Long transferId) {
      if (transferId == null) {
        throw new NullPointerException("Null transferId");
      }
      this.transferId = transferId;
      return this;
    }
    @Override
    public TransferProgress.Builder phase(TransferProgress.Phase phase) {
      if (phase == null) {
        throw new NullPointerException("Null phase");
      }
      this.phase = phase;
      return this;
    }
    @Override
    public TransferProgress.Builder progress(int progress) {
      this.progress = progress;
      return this;
    }
    @Override
    public TransferProgress.Builder bytesTransferred(long bytesTransferred) {
      this.bytesTransferred = bytesTransferred;
      return this;
    }
    @Override
    public TransferProgress.Builder bytesTotal(long bytesTotal) {
      this.bytesTotal = bytesTotal;
      return this;
    }
    @Override
    public TransferProgress.Builder secondsRemaining(double secondsRemaining) {
      this.secondsRemaining = secondsRemaining;
      return this;
    }
    @Override
    public TransferProgress build() {
      // A fresh builder given only transferId and phase fails with "Missing required properties:
      // progress bytesTransferred bytesTotal secondsRemaining".
      String missing = "";
      if (this.transferId == null) {
        missing += " transferId";
      }
      if (this.phase == null) {
        missing += " phase";
      }
      if (this.progress == null) {
        missing += " progress";
      }
      if (this.bytesTransferred == null) {
        missing += " bytesTransferred";
      }
      if (this.bytesTotal == null) {
        missing += " bytesTotal";
      }
      if (this.secondsRemaining == null) {
        missing += " secondsRemaining";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed values are unboxed here, and the null checks above guarantee that none of them
      // is null.
      return new AutoValue_TransferProgress(
          this.transferId,
          this.phase,
          this.progress,
          this.bytesTransferred,
          this.bytesTotal,
          this.secondsRemaining);
    }
  }

}
