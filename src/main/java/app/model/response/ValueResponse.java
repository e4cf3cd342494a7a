package app.model.response;

/**
 * Carries no annotations, so any Gson mapping goes by the field name value.
 */
public class ValueResponse {
    public Integer value;
}
