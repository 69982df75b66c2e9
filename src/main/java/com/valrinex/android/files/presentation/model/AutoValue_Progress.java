/*
 * Immutable pair of a State and an int value, built through the nested Builder, which requires
 * both before build succeeds; equals and hashCode compare and fold both fields.
 */
package com.valrinex.android.files.presentation.model;

final class AutoValue_Progress extends Progress {

    private final State state;
    private final int value;

    private AutoValue_Progress(
            final State state,
            final int value) {
        this.state = state;
        this.value = value;
    }

    @Override
    public State state() {
        return state;
    }

    @Override
    public int value() {
        return value;
    }

    @Override
    public String toString() {
        return "Progress{"
                + "state=" + state + ", "
                + "value=" + value
                + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Progress) {
            final Progress that = (Progress) o;
            return state.equals(that.state())
                    && value == that.value();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= state.hashCode();
        h *= 1000003;
        // The int is XOR-ed in directly as its own hash, so a value of 0 leaves h unchanged at
        // this step.
        h ^= value;
        return h;
    }

    static final class Builder extends Progress.Builder {

        private State state;
        /**
         * Boxed so build can tell an unset value from 0; calling value(0) counts as set.
         */
        private Integer value;

        @Override
        public Progress.Builder state(final State state) {
            if (state == null) {
                throw new NullPointerException("Null state");
            }
            this.state = state;
            return this;
        }

        @Override
        public Progress.Builder value(final int value) {
            this.value = value;
            return this;
        }

        /**
         * Reports both names when neither setter ran: "Missing required properties: state value".
         */
        @Override
        public Progress build() {
            String missing = "";
            if (state == null) {
                missing += " state";
            }
            if (value == null) {
                missing += " value";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Progress(
                    state,
                    value);
        }
    }
}
