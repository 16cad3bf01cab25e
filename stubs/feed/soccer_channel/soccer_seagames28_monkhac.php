{"news":[
{"name":"Bơi lội giành huy chương vàng đầu tiên","link":"http://newsfeed.example/tin/boi-loi-hcv.html","img":"http://newsfeed.example/img/thumb.png"},
{"name":"Điền kinh Việt Nam vượt chỉ tiêu","link":"http://newsfeed.example/tin/dien-kinh.html","img":"http://newsfeed.example/img/thumb.png"},
{"name":"Bảng tổng sắp huy chương SEA Games 28","link":"http://newsfeed.example/tin/tong-sap.html","img":"http://newsfeed.example/img/thumb.png"}
]}
