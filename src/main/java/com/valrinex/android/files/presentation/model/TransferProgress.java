/*
 * Immutable AutoValue snapshot of one transfer's progress, keyed by transfer id. create gives the
 * starting PREPARING snapshot, and withTransferring derives each later TRANSFERRING snapshot from
 * the previous one while keeping the same id.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TransferProgress {
	/**
	 * Sets every primitive property, with zero progress and byte counts and -1 seconds remaining,
	 * because AutoValue's build throws if any of them is left unset.
	 */
	public static TransferProgress create(long transferId) {
		return builder().transferId(transferId).phase(Phase.PREPARING).progress(0).bytesTransferred(0).bytesTotal(0).secondsRemaining(-1).build();
	}

	/**
	 * Copies this snapshot through toBuilder so transferId carries over, then replaces the phase
	 * and all four figures. The arguments are stored unchecked, so progress need not agree with
	 * bytesTransferred divided by bytesTotal.
	 */
	public TransferProgress withTransferring(int progress, long bytesTransferred, long bytesTotal, double secondsRemaining) {
		return toBuilder()
				.phase(Phase.TRANSFERRING)
				.progress(progress)
				.bytesTransferred(bytesTransferred)
				.bytesTotal(bytesTotal)
				.secondsRemaining(secondsRemaining)
				.build();
	}

	public enum Phase {PREPARING, TRANSFERRING}

	public static Builder builder() {
		return new AutoValue_TransferProgress.Builder();
	}

	public abstract Builder toBuilder();

	@NonNull
	public abstract Long transferId();

	@NonNull
	public abstract Phase phase();

	public abstract int progress();

	public abstract long bytesTransferred();

	public abstract long bytesTotal();

	public abstract double secondsRemaining();

	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Builder transferId(Long transferId);

		public abstract Builder phase(Phase phase);

		public abstract Builder progress(int progress);

		public abstract Builder bytesTransferred(long bytesTransferred);

		public abstract Builder bytesTotal(long bytesTotal);

		public abstract Builder secondsRemaining(double secondsRemaining);

		public abstract TransferProgress build();
	}
}
