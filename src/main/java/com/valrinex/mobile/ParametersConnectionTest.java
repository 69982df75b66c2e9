package com.valrinex.mobile;

/**
 * Manage a connection test using FaspSessionParameters.
 */
public class ParametersConnectionTest {
    protected final FaspSessionParameters parameters;
    
    /**
     * Instantiate a ParametersConnectionTest.
     */
    public ParametersConnectionTest(FaspSessionParameters parameters) {
        this.parameters = parameters;
    }
    
    /**
     * Get the parameters used to test connection.
     */
    public FaspSessionParameters getParameters() {
        return parameters;
	}

    /**
     * Test the connection. On an unexpected exception a general error is returned.
     */
    public TransferError test() {
        // Any exception is logged and turned into a GENERAL error with code -1, so callers always
        // get a TransferError back.
        try {
            return AsperaMobile.getInstance().getDependencyProvider().getTransferEngine().testParameters(this.parameters);
        } catch (Exception e) {
            Log.severe("Exception during test() method of a FaspSession", e);
            return new TransferError(TransferError.ErrorDomain.GENERAL, -1, "Unknown error");
        }
    }
}
