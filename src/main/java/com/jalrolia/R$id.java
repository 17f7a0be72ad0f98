/*
 * Holds one named int constant per Android view or option identifier, so other code can refer to
 * an element by name instead of by raw number. Every value follows the 0xPPTTEEEE layout of
 * Android resource identifiers: 0x7f in the top byte, 0x09 as the type byte, and an entry index in
 * the low 16 bits. For example, CropOverlayView = 0x7f0900d1 splits into 0x7f, 0x09 and entry
 * 0x00d1, which is 209. Declarations follow neither name order nor value order, so find a constant
 * by its name, not by its position.
 */
package com.jalrolia;

/**
 * Each field is static final with a literal initializer, so it is a compile-time constant, and
 * Java copies its value into every class that reads it. Changing a number here has no effect on
 * already compiled callers until they are rebuilt. A new entry needs a low half that no other
 * field here uses; otherwise two names would select the same element.
 */
public final class R$id {

	/**
	 * Declared before ImageView_image, although ImageView_image has the lower entry, 0xd0, against
	 * 0xd1 here; the two sit next to each other by value.
	 */
	public static final int CropOverlayView=0x7f0900d1;
	public static final int ImageView_image=0x7f0900d0;
	/**
	 * The empty-view field, at 0x11c, sits directly below the button it is named after, at 0x11d,
	 * so the pair stays adjacent by value.
	 */
	public static final int IWantItFloatingButtonEmptyView=0x7f09011c;
	public static final int IWantItFloatingButton=0x7f09011d;
	public static final int OKbutton=0x7f0900e4;
	public static final int UploadItemButton=0x7f090135;
	/**
	 * Belongs to the highest block of entries, 0x1c0 to 0x1ce, which holds the action_* names
	 * along with new_attachment and refresh. action_search is 0x1c0 and action_private_chat, at
	 * 0x1ce, is the largest entry in the class.
	 */
	public static final int action_accept_location=0x7f0901c7;
	public static final int action_bar=0x7f090053;
	/**
	 * Entry 0x0000 is the lowest value here. The block from 0x0000 to 0x000a also holds
	 * action_bar_spinner, action_menu_divider, action_menu_presenter, bs_more, home, now,
	 * progress_circular, progress_horizontal, split_action_bar and up.
	 */
	public static final int action_bar_activity_content=0x7f090000;
	public static final int action_bar_container=0x7f090052;
	public static final int action_bar_root=0x7f09004e;
	public static final int action_bar_spinner=0x7f090001;
	public static final int action_bar_subtitle=0x7f090041;
	public static final int action_bar_title=0x7f090040;
	public static final int action_camera=0x7f0901c3;
	public static final int action_configuration=0x7f0901c4;
	public static final int action_context_bar=0x7f090054;
	public static final int action_edit=0x7f0901c6;
	public static final int action_mail=0x7f0901c1;
	public static final int action_menu_divider=0x7f090002;
	public static final int action_menu_presenter=0x7f090003;
	public static final int action_mode_bar=0x7f090050;
	public static final int action_mode_bar_stub=0x7f09004f;
	public static final int action_mode_close_button=0x7f090042;
	public static final int action_new_address=0x7f0901cd;
	public static final int action_private_chat=0x7f0901ce;
	public static final int action_save=0x7f0901cc;
	public static final int action_search=0x7f0901c0;
	public static final int action_send_offer=0x7f0901c8;
	public static final int action_send_rate=0x7f0901c9;
	public static final int action_send_shipping_proposal=0x7f0901ca;
	public static final int action_share=0x7f0901c5;
	public static final int activity_chooser_view_content=0x7f090043;
	public static final int addNewAddressButton=0x7f09019e;
	public static final int addNewItemButton=0x7f090136;
	public static final int addressContainer=0x7f09019d;
	/**
	 * always, collapseActionView, ifRoom, never and withText fill the run of entries from 0x1e to
	 * 0x22.
	 */
	public static final int always=0x7f09001e;
	public static final int applyPromocodeButton=0x7f0901a6;
	public static final int auto=0x7f090026;
	public static final int backButton=0x7f090062;
	public static final int backgroundImageView=0x7f09007f;
	public static final int backgroundView=0x7f090076;
	public static final int backspaceButton=0x7f090069;
	public static final int bannerImageView=0x7f090183;
	/**
	 * beginning, end and middle take the run 0x18 to 0x1a, just above off, on and onTouch at 0x15
	 * to 0x17.
	 */
	public static final int beginning=0x7f090018;
	public static final int book_now=0x7f090038;
	public static final int bottom=0x7f090027;
	public static final int bottom_sheet_gridview=0x7f0900b6;
	public static final int bottom_sheet_title=0x7f0900b5;
	public static final int bottom_sheet_title_image=0x7f0900b4;
	public static final int bs_list_image=0x7f0900b7;
	public static final int bs_list_title=0x7f0900b8;
	public static final int bs_more=0x7f090004;
	public static final int button=0x7f090141;
	/**
	 * The size constants rise with the size they name: S is 0x198, M is 0x199, L is 0x19a and XL
	 * is 0x19b. They sit between step1, at 0x197, and step2, at 0x19c.
	 */
	public static final int buttonSize_L=0x7f09019a;
	public static final int buttonSize_M=0x7f090199;
	public static final int buttonSize_S=0x7f090198;
	public static final int buttonSize_XL=0x7f09019b;
	public static final int buyButton=0x7f090035;
	public static final int buy_now=0x7f090039;
	public static final int buy_with_google=0x7f09003a;
	public static final int cameraButton=0x7f0900d8;
	public static final int cancelButton=0x7f0900d9;
	public static final int cancelShippingButton=0x7f0901b3;
	public static final int cancelledView=0x7f0901b5;
	public static final int categoriesArrow=0x7f09013b;
	public static final int categoriesContainer=0x7f09013c;
	public static final int categoriesProgressBar=0x7f09013d;
	public static final int categoriesTextView=0x7f090119;
	public static final int categoriesTitle=0x7f0900a7;
	public static final int categoryCheckBox=0x7f09017e;
	public static final int categoryImageView=0x7f0900ba;
	public static final int categoryName=0x7f0900b9;
	public static final int categoryTextView=0x7f09017d;
	public static final int catergoriesList=0x7f0900a8;
	public static final int changeModeButton=0x7f090090;
	public static final int changePasswordButton=0x7f0900f9;
	public static final int chatBackground=0x7f09012a;
	public static final int chat_icon=0x7f090116;
	public static final int checkbox=0x7f09004b;
	public static final int classic=0x7f09003b;
	public static final int clearButton=0x7f090128;
	public static final int collapseActionView=0x7f09001f;
	public static final int collectionTextview=0x7f090138;
	public static final int collectionsButton=0x7f090137;
	/**
	 * The com_facebook_* names fill entries 0xbb to 0xcf, with one exception: picker_subtitle
	 * takes 0xca inside that range, although it is declared far below.
	 */
	public static final int com_facebook_login_activity_progress_bar=0x7f0900bd;
	public static final int com_facebook_picker_checkbox=0x7f0900bf;
	public static final int com_facebook_picker_checkbox_stub=0x7f0900c3;
	public static final int com_facebook_picker_divider=0x7f0900c7;
	public static final int com_facebook_picker_done_button=0x7f0900c6;
	public static final int com_facebook_picker_image=0x7f0900c0;
	public static final int com_facebook_picker_list_section_header=0x7f0900c4;
	public static final int com_facebook_picker_list_view=0x7f0900bb;
	public static final int com_facebook_picker_profile_pic_stub=0x7f0900c1;
	public static final int com_facebook_picker_row_activity_circle=0x7f0900be;
	public static final int com_facebook_picker_search_text=0x7f0900cc;
	public static final int com_facebook_picker_title=0x7f0900c2;
	public static final int com_facebook_picker_title_bar=0x7f0900c9;
	public static final int com_facebook_picker_title_bar_stub=0x7f0900c8;
	public static final int com_facebook_picker_top_bar=0x7f0900c5;
	public static final int com_facebook_picker_activity_circle=0x7f0900bc;
	public static final int com_facebook_search_bar_view=0x7f0900cb;
	public static final int com_facebook_usersettingsfragment_logo_image=0x7f0900cd;
	public static final int com_facebook_usersettingsfragment_profile_name=0x7f0900ce;
	public static final int com_facebook_usersettingsfragment_login_button=0x7f0900cf;
	public static final int commentTextView=0x7f0901bc;
	public static final int confirmNewPasswordEditText=0x7f0900f8;
	public static final int container=0x7f090180;
	public static final int countryCodeTextView=0x7f090186;
	public static final int countrySpinnerView=0x7f0900d5;
	public static final int cropImageView=0x7f0900b2;
	public static final int currentimageImageView=0x7f09007a;
	public static final int dateTextView=0x7f09018f;
	public static final int decor_content_parent=0x7f090051;
	public static final int default_activity_button=0x7f090046;
	public static final int deleteButton=0x7f09017c;
	public static final int descriptionEditText=0x7f090158;
	public static final int descriptionTextView=0x7f090184;
	public static final int dialog=0x7f09002b;
	/**
	 * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo take the run 0x0e
	 * to 0x14, directly after listMode, normal and tabMode at 0x0b to 0x0d.
	 */
	public static final int disableHome=0x7f09000e;
	public static final int distanceLayout=0x7f09010b;
	public static final int distanceTextView=0x7f09010c;
	public static final int doubleRipple=0x7f090023;
	public static final int drawer_layout=0x7f09006e;
	public static final int dropdown=0x7f09002c;
	public static final int editButton=0x7f09017b;
	public static final int editImagebutton=0x7f090101;
	public static final int editLocationButton=0x7f0900fe;
	public static final int edit_query=0x7f090055;
	public static final int elementsListView=0x7f0900dd;
	public static final int emailEditText=0x7f0900e2;
	public static final int emptyLayout=0x7f09010e;
	public static final int emptyView=0x7f0900a9;
	public static final int end=0x7f090019;
	public static final int errorLayout=0x7f0900ad;
	public static final int errorTextView=0x7f0900ae;
	public static final int eventsContainer=0x7f09013f;
	public static final int existingUserLayout=0x7f090083;
	public static final int expand_activities_button=0x7f090044;
	public static final int expanded_menu=0x7f09004a;
	public static final int facebookLinkTextView=0x7f090104;
	public static final int fbShareCheck=0x7f090102;
	public static final int fb_button=0x7f090080;
	public static final int filterButton=0x7f0900ab;
	public static final int filterButtonFloat=0x7f0900aa;
	public static final int filteredImageView=0x7f090188;
	public static final int finalPriceTextView=0x7f0901a3;
	public static final int finalPriceWithDiscountTextView=0x7f0901a4;
	public static final int flagImageView=0x7f090185;
	public static final int floatingActionButton=0x7f090073;
	public static final int followButtonContainer=0x7f090148;
	public static final int followerCheckBox=0x7f090149;
	public static final int footer=0x7f0901b2;
	public static final int fragment=0x7f09006a;
	public static final int fragmentContainer=0x7f09006b;
	public static final int fragmentSearch=0x7f0900a3;
	public static final int fragment_message=0x7f090093;
	public static final int fragment_pick_item=0x7f090094;
	public static final int fragment_publish=0x7f090096;
	public static final int frameLayout=0x7f090131;
	/**
	 * The numbered frames interleave with the like images: frameLayout1 is 0x120, likeImageView01
	 * is 0x121, frameLayout2 is 0x122, and so on up to frameLayout4 at 0x126. userLikesContainer,
	 * at 0x11f, and showAllButton, at 0x127, bracket the run.
	 */
	public static final int frameLayout1=0x7f090120;
	public static final int frameLayout2=0x7f090122;
	public static final int frameLayout3=0x7f090124;
	public static final int frameLayout4=0x7f090126;
	public static final int fullAddressEditText=0x7f0900d3;
	public static final int fullAddressTextView=0x7f09017a;
	public static final int galleryButton=0x7f0900da;
	public static final int grayscale=0x7f09003c;
	public static final int header=0x7f090190;
	public static final int helpButton=0x7f0901b4;
	public static final int holo_dark=0x7f090030;
	public static final int holo_light=0x7f090031;
	public static final int home=0x7f090005;
	public static final int homeAsUp=0x7f09000f;
	public static final int horizontalScrollView=0x7f09007b;
	public static final int howQuickclyTextView=0x7f0901a0;
	public static final int htmlWebView=0x7f0900e5;
	/**
	 * hybrid, satellite and terrain take the run 0x1b to 0x1d.
	 */
	public static final int hybrid=0x7f09001b;
	public static final int icon=0x7f090048;
	public static final int ideaIcon=0x7f090071;
	public static final int ifRoom=0x7f090020;
	public static final int image=0x7f090045;
	/**
	 * Each image slot's fields sit together by value. Slot 1 has image1ErrorBackground at 0x14a,
	 * itemImageView1 at 0x14b and image1ActionButton at 0x14c. Slots 2 to 4 each have an
	 * mImageNContainer, then an itemImageViewN, then an imageNActionButton, for example 0x14e,
	 * 0x14f and 0x150 for slot 2.
	 */
	public static final int image1ActionButton=0x7f09014c;
	public static final int image1ErrorBackground=0x7f09014a;
	public static final int image2ActionButton=0x7f090150;
	public static final int image3ActionButton=0x7f090153;
	public static final int image4ActionButton=0x7f090156;
	public static final int imageView=0x7f090063;
	public static final int imageView18=0x7f090170;
	public static final int imageView2=0x7f090099;
	public static final int imageView3=0x7f09009b;
	public static final int imageView31=0x7f090165;
	public static final int imageView4=0x7f09009d;
	public static final int imageView42=0x7f090173;
	public static final int imageView422=0x7f090176;
	public static final int imageView44=0x7f090139;
	public static final int imageView5=0x7f0900a1;
	public static final int imageView6=0x7f09009f;
	public static final int imageView7=0x7f09016e;
	public static final int imageView8=0x7f090163;
	public static final int imageViewPagerIndicator=0x7f09006d;
	public static final int image_view_pager=0x7f09006c;
	public static final int imagesScrollContainer=0x7f09007c;
	public static final int item1ImageView=0x7f09018c;
	public static final int item2ImageView=0x7f09018d;
	public static final int itemDescriptionTextView=0x7f090112;
	public static final int itemDetailView=0x7f09007d;
	public static final int itemImageView=0x7f090189;
	public static final int itemImageView1=0x7f09014b;
	public static final int itemImageView2=0x7f09014f;
	public static final int itemImageView3=0x7f090152;
	public static final int itemImageView4=0x7f090155;
	public static final int itemLikesView=0x7f09011a;
	public static final int itemLocationTextView=0x7f0901bf;
	public static final int itemOtherUserWantsName=0x7f090113;
	public static final int itemTitleTextView=0x7f09010f;
	public static final int itemsGridView=0x7f090107;
	public static final int itemsListView=0x7f090160;
	public static final int large=0x7f09003e;
	public static final int lastMessageTextView=0x7f090182;
	public static final int lastNameEditText=0x7f0900fc;
	public static final int leaveButton=0x7f090078;
	public static final int left=0x7f090028;
	public static final int likeButton=0x7f090111;
	public static final int likeButtonContainer=0x7f09008f;
	public static final int likeImageView01=0x7f090121;
	public static final int likeImageView02=0x7f090123;
	public static final int likeImageView03=0x7f090125;
	public static final int likesTextView=0x7f09011e;
	public static final int linearLayout=0x7f0900a4;
	public static final int linearLayout2=0x7f0901bb;
	public static final int listMode=0x7f09000b;
	public static final int list_item=0x7f090047;
	public static final int listsViewPager=0x7f090146;
	public static final int loadingLayout=0x7f090091;
	public static final int loadingMoreElementsLayout=0x7f090108;
	public static final int loadingProgressBar=0x7f090109;
	public static final int locationEditText=0x7f09015c;
	public static final int locationLayout=0x7f090110;
	public static final int locationTextView=0x7f090066;
	public static final int loginButton=0x7f090086;
	public static final int mImage2Container=0x7f09014e;
	public static final int mImage3Container=0x7f090151;
	public static final int mImage4Container=0x7f090154;
	public static final int mailEditText=0x7f0900fd;
	public static final int mail_button=0x7f090081;
	public static final int mapContainer=0x7f090129;
	public static final int mapView=0x7f0900ac;
	public static final int match_parent=0x7f090037;
	public static final int matchingButton=0x7f090117;
	public static final int messageEditText=0x7f0900e3;
	public static final int messageTextView=0x7f09018b;
	public static final int middle=0x7f09001a;
	public static final int monochrome=0x7f09003d;
	public static final int nameEditText=0x7f0900fb;
	public static final int navigation_drawer=0x7f090074;
	public static final int never=0x7f090021;
	public static final int newPasswordEditText=0x7f0900f7;
	/**
	 * The new-user fields run from newUserLayout at 0x88 through the name, last-name, mail and
	 * password edits and termsAndConditionsTextView to newUserRegisterbutton at 0x8e. The
	 * existing-user fields sit just below, at 0x83 to 0x87.
	 */
	public static final int newUserLastNamelEditText=0x7f09008a;
	public static final int newUserLayout=0x7f090088;
	public static final int newUserMailEditText=0x7f09008b;
	public static final int newUserPasswordEditText=0x7f09008c;
	public static final int newUserRegisterbutton=0x7f09008e;
	public static final int newUserNameEditText=0x7f090089;
	public static final int new_attachment=0x7f0901c2;
	public static final int nextButton=0x7f090067;
	public static final int noItemsAvailableLayout=0x7f090145;
	public static final int noObjectsLayout=0x7f090142;
	public static final int noObjectsTextView=0x7f09010a;
	public static final int noResultsTextView=0x7f090143;
	public static final int none=0x7f090010;
	public static final int normal=0x7f09000c;
	public static final int notificationTitleTextView=0x7f0901b7;
	public static final int notificationsButton=0x7f090134;
	public static final int notificationsTimeTextView=0x7f0901b8;
	public static final int now=0x7f090006;
	/**
	 * off, on and onTouch take the run 0x15 to 0x17.
	 */
	public static final int off=0x7f090015;
	public static final int on=0x7f090016;
	public static final int onTouch=0x7f090017;
	public static final int okButton=0x7f0900d7;
	public static final int orderSummaryTextView=0x7f0901ac;
	public static final int passwordEditText=0x7f090085;
	public static final int paymentButton=0x7f0901a7;
	public static final int peopleCheckBox=0x7f0900a6;
	public static final int peopleImageView=0x7f0901b9;
	public static final int peopleNameTextView=0x7f0901ba;
	public static final int phoneEditText=0x7f0900d4;
	public static final int picker_subtitle=0x7f0900ca;
	public static final int postalCodeEditText=0x7f0900d6;
	public static final int privacyButton=0x7f090178;
	public static final int privateChatButton=0x7f090115;
	public static final int proposeShipmentButton=0x7f09018e;
	public static final int productCheckBox=0x7f0900a5;
	public static final int production=0x7f090032;
	public static final int profileButton=0x7f090061;
	public static final int profileImageView=0x7f090100;
	public static final int profileRegisterImage=0x7f09012e;
	public static final int profileView=0x7f090095;
	public static final int profile_data=0x7f0900fa;
	public static final int profile_view=0x7f090130;
	public static final int progressBar=0x7f090092;
	public static final int progress_circular=0x7f090007;
	public static final int progress_horizontal=0x7f090008;
	public static final int promocodeEditText=0x7f0901a5;
	public static final int publishNewItemButton=0x7f090144;
	public static final int radio=0x7f09004d;
	public static final int rateTextView=0x7f0901bd;
	public static final int rectangle=0x7f090024;
	public static final int refresh=0x7f0901cb;
	public static final int registerButton=0x7f09012f;
	public static final int registerLayout=0x7f09012d;
	public static final int removeButton=0x7f09015f;
	public static final int requestSendTextView=0x7f0901a9;
	public static final int retakeButton=0x7f0900b3;
	public static final int relativeLayout=0x7f0900b1;
	public static final int relativeLayout2=0x7f0900ea;
	public static final int relativeLayout3=0x7f09014d;
	public static final int retryButton=0x7f0900af;
	public static final int right=0x7f090029;
	public static final int rowBackground=0x7f090187;
	public static final int rowCategory=0x7f09017f;
	public static final int refreshButton1=0x7f0901a1;
	public static final int refreshButton2=0x7f0901aa;
	/**
	 * The report* entries alternate with numbered image views from 0x97 to 0xa1. For example,
	 * reportImages is 0x98, imageView2 is 0x99 and reportExplicit is 0x9a; imageView6, at 0x9f,
	 * comes before imageView5, at 0xa1.
	 */
	public static final int reportCategory=0x7f090097;
	public static final int reportExplicit=0x7f09009a;
	public static final int reportImages=0x7f090098;
	public static final int reportItem=0x7f09011b;
	public static final int reportOthers=0x7f09009e;
	public static final int reportPets=0x7f0900a0;
	public static final int reportSpam=0x7f09009c;
	public static final int relativeLayout5=0x7f0900ee;
	public static final int relativeLayout6=0x7f0900f1;
	public static final int relativeLayout7=0x7f0900f4;
	public static final int rememberPasswordButton=0x7f090087;
	public static final int ripple=0x7f0901be;
	public static final int rootView=0x7f090075;
	public static final int row_background=0x7f09018a;
	/**
	 * The row_* settings entries interleave with numbered image and text views from 0x161,
	 * row_edit_profile, to 0x175, row_delete_account. privacyButton at 0x178 and termsButton at
	 * 0x179 follow directly.
	 */
	public static final int row_close_session=0x7f090172;
	public static final int row_contact=0x7f09016b;
	public static final int row_delete_account=0x7f090175;
	public static final int row_edit_address=0x7f090164;
	public static final int row_edit_notification=0x7f090167;
	public static final int row_edit_password=0x7f090168;
	public static final int row_edit_profile=0x7f090161;
	public static final int row_edit_social=0x7f090169;
	public static final int row_licences=0x7f09016f;
	public static final int row_rateApp=0x7f09016d;
	public static final int row_termsAndConditions=0x7f09016a;
	public static final int row_updateLocation=0x7f090162;
	public static final int satellite=0x7f09001c;
	public static final int saveButton=0x7f0900ff;
	public static final int scrollView=0x7f09010d;
	public static final int searchEditText=0x7f090068;
	/**
	 * The search_* names fill entries 0x56 to 0x60, with edit_query at 0x55 directly before them.
	 */
	public static final int search_badge=0x7f090057;
	public static final int search_bar=0x7f090056;
	public static final int search_button=0x7f090058;
	public static final int search_close_btn=0x7f09005d;
	public static final int search_edit_frame=0x7f090059;
	public static final int search_go_btn=0x7f09005f;
	public static final int search_mag_icon=0x7f09005a;
	public static final int search_plate=0x7f09005b;
	public static final int search_src_text=0x7f09005c;
	public static final int search_voice_btn=0x7f090060;
	/**
	 * Sits among the search_* names in the source, but its entry, 0x106, is far from their 0x56 to
	 * 0x60 range.
	 */
	public static final int rootSwipe=0x7f090106;
	public static final int selectCategoriesButton=0x7f09015d;
	public static final int selectedCategoriesTextView=0x7f09015e;
	public static final int selectionDetails=0x7f090036;
	public static final int sellingDescriptionWarningTextView=0x7f090159;
	public static final int sellingWantsWarningTextView=0x7f09015b;
	public static final int sendMessageButton=0x7f09012c;
	public static final int settingsButton=0x7f09013e;
	public static final int shippingProposalTextView=0x7f090195;
	/**
	 * The shipping fields run from orderSummaryTextView at 0x1ac to cancelledView at 0x1b5.
	 * shippingTruck, truckPackageSize1, shippingTruck11, truckPackageSize2 and shippingTruck22
	 * alternate across 0x1ad to 0x1b1.
	 */
	public static final int shippingTruck=0x7f0901ad;
	public static final int shippingTruck11=0x7f0901af;
	public static final int shippingTruck22=0x7f0901b1;
	public static final int shortcut=0x7f09004c;
	public static final int showCustom=0x7f090011;
	public static final int showHome=0x7f090012;
	public static final int showTitle=0x7f090013;
	public static final int simpleRipple=0x7f090025;
	public static final int slidingLayer=0x7f0900a2;
	public static final int small=0x7f09003f;
	public static final int sliding_tabs=0x7f090147;
	public static final int snackInfoLayout=0x7f090070;
	public static final int snackInfoText=0x7f090072;
	public static final int sendButtonContainer=0x7f09012b;
	public static final int split_action_bar=0x7f090009;
	public static final int step1Button=0x7f090191;
	public static final int step0=0x7f090194;
	public static final int startShippingProcessButton=0x7f090196;
	public static final int step2Button=0x7f090192;
	public static final int step3Button=0x7f090193;
	public static final int showAllButton=0x7f090127;
	public static final int showCategoriesButton=0x7f09013a;

	/**
	 * The step constants rise with their suffix: step0 is 0x194, step1 is 0x197, step2 is 0x19c,
	 * step21 is 0x19f, step3 is 0x1a2, step4 is 0x1a8 and step5 is 0x1ab. The step1Button to
	 * step3Button entries at 0x191 to 0x193 lie below all of them.
	 */
	public static final int step1=0x7f090197;
	public static final int step2=0x7f09019c;
	public static final int step3=0x7f0901a2;
	public static final int step4=0x7f0901a8;
	public static final int step5=0x7f0901ab;

	public static final int strict_sandbox=0x7f090034;
	public static final int submit_area=0x7f09005e;
	public static final int step21=0x7f09019f;
	public static final int switch_mail_chat=0x7f0900f6;
	public static final int switch_mail_followers=0x7f0900f0;
	public static final int switch_mail_likes=0x7f0900f3;
	public static final int textTextView=0x7f0900dc;
	public static final int textView2=0x7f0900e8;
	/**
	 * The push switches, at 0xe7, 0xe9 and 0xec, come before the mail switches, at 0xf0, 0xf3 and
	 * 0xf6, and each switch is bracketed by its own numbered text and layout views.
	 */
	public static final int switch_push_chat=0x7f0900ec;
	public static final int switch_push_follower=0x7f0900e7;
	public static final int switch_push_likes=0x7f0900e9;
	public static final int tabMode=0x7f09000d;
	public static final int timeTextView=0x7f090181;
	public static final int textView3=0x7f0900eb;
	public static final int textView31=0x7f090166;
	public static final int titleEditText=0x7f090157;
	/**
	 * production is 0x32, sandbox is 0x33 and strict_sandbox is 0x34, even though sandbox is
	 * declared here among the text views.
	 */
	public static final int sandbox=0x7f090033;
	public static final int textView5=0x7f0900e6;
	public static final int textView6=0x7f09016c;
	public static final int textView7=0x7f0900ed;
	public static final int textView4=0x7f090140;
	public static final int textView8=0x7f0900ef;
	public static final int textView9=0x7f0900f2;
	public static final int textView10=0x7f0900f5;
	public static final int textView18=0x7f090171;
	public static final int textView41=0x7f090174;
	public static final int textView412=0x7f090177;
	public static final int textViewtitle=0x7f0900e1;
	public static final int termsAndConditionsTextView=0x7f09008d;
	public static final int termsButton=0x7f090179;
	public static final int terrain=0x7f09001d;
	public static final int textView=0x7f0900de;
	public static final int title=0x7f090049;
	public static final int top=0x7f09002a;
	public static final int truckPackageSize1=0x7f0901ae;
	public static final int truckPackageSize2=0x7f0901b0;
	public static final int twitterLinkTextView=0x7f090105;
	public static final int twitterShareCheck=0x7f090103;
	public static final int twitter_button=0x7f090082;
	public static final int userImageView=0x7f090064;
	public static final int titleTextView=0x7f0900db;
	public static final int toolbar=0x7f09006f;
	public static final int triangle=0x7f09002e;
	public static final int underline=0x7f09002f;
	public static final int up=0x7f09000a;
	public static final int useLogo=0x7f090014;
	public static final int userLikesContainer=0x7f09011f;
	public static final int userNameTextView=0x7f090065;
	public static final int userProfileImageview=0x7f0901b6;
	public static final int userRateEditText=0x7f0900df;
	public static final int userRateRatingBar=0x7f0900e0;
	public static final int userRatingBar=0x7f090133;
	public static final int usernameEditText=0x7f090084;
	public static final int usernameTextView=0x7f090132;
	public static final int view=0x7f0900b0;
	public static final int view2=0x7f0900d2;
	public static final int view_pager_container=0x7f090077;
	public static final int view_pager_indicator=0x7f090079;
	public static final int wantButton=0x7f090118;
	public static final int wantsEditText=0x7f09015a;
	public static final int wantsTextView=0x7f090114;
	public static final int web_view=0x7f09007e;
	public static final int withText=0x7f090022;
	/**
	 * The last field declared is not the largest value: wrap_content is 0x2d, while match_parent
	 * is 0x37.
	 */
	public static final int wrap_content=0x7f09002d;
}
