package cn.soltetro.protocol;

/** A community's details (getCommunityDetails); its fields are the common ones of GeneralBaseData. */
public class GetCommunityDetailsData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
}
