/*
 * Immutable snapshot of a session's byte counts, timing, rates, progress and per-file tallies,
 * each with a getter. The constructor stores the thirteen values exactly as given and computes
 * nothing, so any relation between fields, such as remaining versus total bytes, is up to whoever
 * builds it.
 */
package com.valrinex.mobile;

public class FaspSessionStats {
	private final long bytesWritten;
	private final long bytesTotal;
	private final long bytesRemaining;
	private final long bytesTransferred;
	/**
	 * Elapsed time is stored twice, as a long in microseconds and as a double in seconds, and this
	 * class does not convert between the two.
	 */
	private final long microsecondsElapsed;
	private final double secondsElapsed;
	private final double progress;
	private final double instantaneousBitsPerSecond;
	private final double averageBitsPerSecond;
	private final double averageSecondsRemaining;
	private final long filesCompleted;
	private final long filesFailed;
	private final long filesSkipped;
	

	/**
	 * All thirteen parameters are positional and many share a type. Swapping, say, filesFailed and
	 * filesSkipped compiles without error and silently mislabels the counts.
	 */
	public FaspSessionStats(long bytesWritten,
	    					long bytesTotal,
	    					long bytesRemaining,
	    				    long bytesTransferred,
	    				    long microsecondsElapsed,
	    				    double secondsElapsed,
	    				    double progress,
	    				    double instantaneousBitsPerSecond,
	    				    double averageBitsPerSecond,
	    				    double averageSecondsRemaining,
							long filesCompleted,
							long filesFailed,
	                        long filesSkipped) {
	    this.bytesWritten = bytesWritten;
	    this.bytesTotal = bytesTotal;
	    this.bytesRemaining = bytesRemaining;
	    this.bytesTransferred = bytesTransferred;
	    this.microsecondsElapsed = microsecondsElapsed;
	    this.secondsElapsed = secondsElapsed;
	    this.progress = progress;
	    this.instantaneousBitsPerSecond = instantaneousBitsPerSecond;
	    this.averageBitsPerSecond = averageBitsPerSecond;
	    this.averageSecondsRemaining = averageSecondsRemaining;
		this.filesCompleted = filesCompleted;
		this.filesFailed = filesFailed;
	    this.filesSkipped = filesSkipped;
	}

	public long getBytesWritten() {
		return bytesWritten;
	}
	
	public long getBytesTotal() {
		return bytesTotal;
	}
	
	public long getBytesRemaining() {
		return bytesRemaining;
	}
	
	public long getBytesTransferred() {
		return bytesTransferred;
	}
	
	public long getMicrosecondsElapsed() {
		return microsecondsElapsed;
	}
	
	public double getSecondsElapsed() {
		return secondsElapsed;
	}
	
	public double getProgress() {
		return progress;
	}
	
	public double getInstantaneousBitsPerSecond() {
		return instantaneousBitsPerSecond;
	}
	
	public double getAverageBitsPerSecond() {
		return averageBitsPerSecond;
	}
	
	public double getAverageSecondsRemaining() {
		return averageSecondsRemaining;
	}

	public long getFilesCompleted() {
		return filesCompleted;
	}

	public long getFilesFailed() {
		return filesFailed;
	}

	public long getFilesSkipped() {
		return filesSkipped;
	}

	/**
	 * Shared all-zero snapshot for use before any real statistics exist.
	 */
	public static final FaspSessionStats DEFAULT_STATS = new FaspSessionStats(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
}
